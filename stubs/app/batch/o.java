/*
 * Stand-in for the UI engine's method call (the method name and its arguments), which the media
 * player stand-in also uses as its default renderers factory: that builds no renderers.
 */
package app.batch;

import android.os.Handler;

import java.util.Map;

public class o implements v1_2 {
    public final Object method;
    public final Object arguments;

    public o(Object method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null when there are no arguments. */
    public Object argument(String key) {
        return arguments == null ? null : ((Map) arguments).get(key);
    }

    @Override
    public Renderer[] n(Handler handler, i0_2 video, i0_2 audio, i0_2 text, i0_2 metadata) {
        return new Renderer[0];
    }
}
