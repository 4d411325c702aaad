/*
 * Keeps the main activity and a settable auth flow, and tests whether an incoming link matches the
 * sign-in redirect's scheme, host and path.
 */
package app.notify;

import android.net.Uri;

import com.taldafen.taldafen_mobile.MainActivity;

/** Recognises the Google sign-in redirect back into the app. */
public final class GoogleAuthHandler {
    public final MainActivity activity;
    public channel.MethodBridge authFlow;

    public GoogleAuthHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A null uri gives false.
     */
    public static boolean isGoogleAuthUri(Uri uri) {
        return "com.taldafen.app".equals(uri != null ? uri.getScheme() : null)
                && "auth".equals(uri.getHost())
                && "/google".equals(uri.getPath());
    }
}
