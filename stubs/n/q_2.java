/*
 * Stand-in for the media player's window insets wrapper: keeps the insets.
 */
package n;

import android.view.WindowInsets;

public final class q_2 {
    public final WindowInsets insets;

    public q_2(WindowInsets insets) {
        this.insets = insets;
    }
}
