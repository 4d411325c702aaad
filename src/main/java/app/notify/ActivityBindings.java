/*
 * Groups the main activity with an auth flow and a result callback, both assignable after
 * construction.
 */
package app.notify;

import com.taldafen.taldafen_mobile.MainActivity;

import h4.l_2;

public final class ActivityBindings {
    public final MainActivity activity;
    public channel.MethodBridge authFlow;
    public l_2 callback;
    public ActivityBindings(MainActivity activity) {
        this.activity = activity;
    }
}
