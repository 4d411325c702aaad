/*
 * Stand-in for the media player's enhancer: keeps its context.
 */
package p0;

import android.content.Context;

public final class q_2 {
    public final Context context;

    public q_2(Context context) {
        this.context = context;
    }
}
