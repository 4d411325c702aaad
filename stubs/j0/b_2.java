/*
 * Stand-in for the media player's bandwidth meter builder: the context it was given (k), an empty
 * value map (l) and no count (i), clock (m) or flag (j).
 */
package j0;

import android.content.Context;

import java.util.HashMap;

public final class b_2 {
    public final Object k;
    public final Object l = new HashMap();
    public int i;
    public Object m;
    public boolean j;

    public b_2(Context context) {
        k = context;
    }
}
