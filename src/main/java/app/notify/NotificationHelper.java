/*
 * Holds framework calls that exist only from API 26, so callers keep them behind a version check,
 * as UpdateNotifier and ScheduleUpdateTask do. The updates channel id string used here is also the
 * tag those classes post and cancel the update notification under.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.graphics.ColorSpace;
import android.view.View;

import x3.o;

/** Calls to notification channel, job and other framework APIs added in Android 8.0 (API 26). */
public abstract class NotificationHelper {
    public static Notification.Builder newBuilder(Context context) {
        return new Notification.Builder(context, "taldafen.updates");
    }

    public static NotificationChannel createUpdatesChannel() {
        return new NotificationChannel("taldafen.updates",
                "\u062a\u0627\u0632\u0647\u200c\u0647\u0627\u06cc \u0644\u06cc\u0633\u0646\u0644\u06cc",
                NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Takes the name first but passes the id first to the channel constructor; both channels built
     * here use low importance.
     */
    public static NotificationChannel createChannel(CharSequence name, String channelId) {
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void noOp() {
    }

    public static void setDescriptionText(NotificationChannel channel) {
        channel.setDescription("\u062e\u0644\u0627\u0635\u0647\u0654 \u062a\u0627\u0632\u0647\u200c\u0647\u0627\u06cc \u062f\u0646\u0628\u0627\u0644\u200c\u06a9\u0631\u062f\u0647\u200c\u0647\u0627\u06cc \u062a\u0648");
    }

    /**
     * Returns null when that channel has not been created yet.
     */
    public static NotificationChannel getUpdatesChannel(NotificationManager manager) {
        return manager.getNotificationChannel("taldafen.updates");
    }

    /**
     * Returns the builder so requireStorageNotLow can be chained on it, as ScheduleUpdateTask
     * does.
     */
    public static JobInfo.Builder requireBatteryNotLow(JobInfo.Builder builder) {
        return builder.setRequiresBatteryNotLow(true);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    /**
     * Looks up the named sRGB space among the framework's built-in color spaces.
     */
    public static ColorSpace srgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void markImportantForAutofill(o view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
