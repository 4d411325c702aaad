/*
 * Pairs a fixed activity with a result callback that can be set or replaced after construction.
 */
package app.notify;

import android.app.Activity;

import channel.MethodResult;

/** Holds an activity together with a result callback for it. */
public final class ActivityHolder {
    public final Activity activity;
    public MethodResult callback;
    public ActivityHolder(Activity activity) { this.activity = activity; }
}
