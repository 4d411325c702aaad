/*
 * Builds a new helper object for the main activity each time c is called, choosing by kind: 0
 * gives a GoogleAuthHandler, 1 an ActivityBindings, any other value an ActivityHolder. Nothing is
 * cached, so each call returns a separate instance with its auth flow or callback unset.
 */
package app.notify;

import com.taldafen.taldafen_mobile.MainActivity;

public final class BridgeFactory implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final int kind;

    public BridgeFactory(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return createAuthHandler();
            case 1:
                return createBindings();
            default:
                return createHolder();
        }
    }

    private Object createAuthHandler() {
        MainActivity activity = this.activity;
        int requestCode = MainActivity.NO_REQUEST;
        return new GoogleAuthHandler(activity);
    }

    private Object createBindings() {
        MainActivity activity = this.activity;
        int requestCode = MainActivity.NO_REQUEST;
    return new ActivityBindings(activity);
    }

    private Object createHolder() {
        MainActivity activity = this.activity;
        int requestCode = MainActivity.NO_REQUEST;
        return new ActivityHolder(activity);
    }
}
