/*
 * Groups the main activity with an auth flow and a result callback, both assignable after
 * construction.
 */
package app.notify;

import com.taldafen.taldafen_mobile.MainActivity;

import channel.MethodResult;

public final class ActivityBindings {
    public final MainActivity activity;
    public channel.MethodBridge authFlow;
    public MethodResult callback;
    public ActivityBindings(MainActivity activity) {
        this.activity = activity;
    }
}
