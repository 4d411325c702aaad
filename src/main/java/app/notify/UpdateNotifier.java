/*
 * Decides, from a stored notification state object, whether to post, cancel or skip the update
 * notification for one account, and hands the changed state to a callback to be saved. It acts
 * only when the state still belongs to this account and generation, is marked available, and its
 * stored revision is not newer. The generation ties it to the state written by ScheduleUpdateTask,
 * so a notifier built for an older schedule is ignored. A repeated event is recognised by a hash
 * key kept in the state.
 */
package app.notify;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.taldafen.taldafen_mobile.MainActivity;

import java.security.MessageDigest;

import org.json.JSONObject;

public final class UpdateNotifier implements Function2 {
    public final Context context;
    public final String account;
    public final long generation;
    public final String revision;
    public final boolean enabled;
    public final String eventSource;
    public final String title;
    public final String body;

    public UpdateNotifier(String account, long generation, String revision, boolean enabled,
                   Context context, String eventSource, String title, String body) {
        this.account = account;
        this.generation = generation;
        this.revision = revision;
        this.enabled = enabled;
        this.context = context;
        this.eventSource = eventSource;
        this.title = title;
        this.body = body;
    }

    /**
     * Returns true once the state was handled and false when the checks fail; checked exceptions
     * escape unchanged through sneakyThrow.
     */
    @Override
    public Object invoke(Object input, Object callback) {
      try {
      JSONObject observation = (JSONObject) input;
        Function1 done = (Function1) callback;
      boolean changed = false;
      // Revisions compare as strings, so "0004" against a stored "0004" passes, while "0003"
      // against a stored "0004" fails.
      if (account.equals(observation.optString("account"))
          && observation.optLong("generation") == generation && observation.optBoolean("available")
          && revision.compareTo(observation.optString("serverRevision")) >= 0) {
        observation.put("serverEnabled", enabled).put("serverRevision", revision);
        Context contextValue = context;
        if (!enabled) {
          contextValue.getSystemService(NotificationManager.class).cancel("taldafen.updates", 4183);
          done.invoke(observation);
          changed = true;
        } else if (eventSource.length() == 0) {
          done.invoke(observation);
          changed = true;
        } else if (NotificationState.canNotify(contextValue)) {
          MessageDigest digest = MessageDigest.getInstance("SHA-256");
          byte[] bytes = eventSource.getBytes(Charsets.UTF_8);
          // Lower-case hex SHA-256 of the event source identifies the last posted event.
          StringBuilder hex = new StringBuilder();
          for (byte b : digest.digest(bytes)) {
            // %02x on a byte prints its unsigned value, so -1 gives ff, and the 32 digest bytes
            // give a 64 character key.
            hex.append(String.format("%02x", b));
          }
          String key = hex.toString();
          // This event was already posted, so nothing is posted again; the server settings are
          // still saved.
          if (key.equals(observation.optString("eventKey"))) {
            done.invoke(observation);
            changed = true;
          } else {
            NotificationState.createChannel(contextValue);
            // Putting the account in the action keeps each account's pending intent distinct, and
            // FLAG_UPDATE_CURRENT refreshes its extra.
            Intent intent = new Intent(contextValue, MainActivity.class)
                .setAction("taldafen.updates." + account).putExtra("notificationAccount", account);
            PendingIntent pending = PendingIntent.getActivity(contextValue, 4183, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
              Notification notification = (Build.VERSION.SDK_INT >= 26
                      ? NotificationHelper.newBuilder(contextValue) : new Notification.Builder(contextValue))
                      .setSmallIcon(android.R.drawable.ic_popup_reminder)
                      .setContentTitle(StringsKt.take(title, 160))
                      .setContentText(StringsKt.take(body, 500))
                      .setStyle(new Notification.BigTextStyle().bigText(StringsKt.take(body, 500)))
                      .setContentIntent(pending).setAutoCancel(true).setOnlyAlertOnce(true)
                      .setVisibility(Notification.VISIBILITY_PRIVATE).build();
            // Posting with the same tag and id replaces the previous update notification, and
            // setOnlyAlertOnce keeps the replacement from alerting again.
            contextValue.getSystemService(NotificationManager.class)
                .notify("taldafen.updates", 4183, notification);
            observation.put("eventKey", key);
            done.invoke(observation);
            changed = true;
            Log.i("ListenlyNotifications", "LISTENLY_NOTIFICATION_POSTED");
          }
        }
      }
      return changed;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /** Rethrows checked exceptions unchanged from a method that cannot declare them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
