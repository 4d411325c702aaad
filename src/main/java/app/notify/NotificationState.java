/*
 * The notification state's shared steps: whether a notification can be shown, creating the
 * updates channel, and running a task on the stored state JSON under one lock, with a
 * ConfigFileWriter that saves the changed state.
 */
package app.notify;

import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

public final class NotificationState {
    private static final Object lock = new Object();

    /** Below API 33 only notifications being enabled counts; from 33 the grant is needed too. */
    public static boolean canNotify(Context context) {
        return (Build.VERSION.SDK_INT < 33
                || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)
                && context.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }

    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = NotificationHelper.createUpdatesChannel();
            NotificationHelper.setDescriptionText(channel);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /** A missing or unreadable state file reads as an empty object. */
    public static Object withState(Context context, Function2 task) {
        synchronized (lock) {
            File file = new File(context.getFilesDir(), "notifications.json");
            JSONObject state;
            try {
                state = new JSONObject(new String(Files.readAllBytes(file.toPath()), Charsets.UTF_8));
            } catch (Exception unreadable) {
                state = new JSONObject();
            }
            return task.invoke(state, new ConfigFileWriter(file));
        }
    }
}
