/*
 * Stand-in for the media player's bandwidth meter: the one shared instance and what it was built
 * with.
 */
package q0;

import android.content.Context;

import java.util.HashMap;
import util.Clock;

public final class f_2 {
    public static u2.r0_2 n;
    public static f_2 t;

    public final Context context;
    public final HashMap values;
    public final int count;
    public final Clock clock;
    public final boolean enabled;

    public f_2(Context context, HashMap values, int count, Clock clock, boolean enabled) {
        this.context = context;
        this.values = values;
        this.count = count;
        this.clock = clock;
        this.enabled = enabled;
    }
}
