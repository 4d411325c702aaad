/*
 * Fetches the insets of the current window metrics from the window manager and wraps them in a
 * q_2; instance is one shared object with no state.
 */
package app.windowinsets;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;

import n.q_2;

/** Reads the current window insets from the context's window manager (API 30 and later). */
public final class WindowInsetsHelper {
    public static final WindowInsetsHelper instance = new WindowInsetsHelper();

    public final q_2 wrapInsets(Context context) {
        WindowInsets windowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics()
                .getWindowInsets();
        return new q_2(windowInsets);
    }
}
