/*
 * Stand-in for the media player's view: a plain View.
 */
package x3;

import android.content.Context;
import android.view.View;

public class o extends View {
    public o(Context context) {
        super(context);
    }
}
