/*
 * Stand-in for the media player's platform facts: the SDK level it runs on.
 */
package util;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
