/*
 * Stand-in for the UI engine's method call (the method name j and its arguments i), which the
 * media player stand-in also uses as its default renderers factory: that builds no renderers.
 */
package app.batch;

import android.os.Handler;

import java.util.Map;

public class o implements v1_2 {
    public final Object j;
    public final Object i;

    public o(Object method, Object arguments) {
        j = method;
        i = arguments;
    }

    /** The argument under key, or null when there are no arguments. */
    public Object L(String key) {
        return i == null ? null : ((Map) i).get(key);
    }

    @Override
    public Renderer[] n(Handler handler, i0_2 video, i0_2 audio, i0_2 text, i0_2 metadata) {
        return new Renderer[0];
    }
}
