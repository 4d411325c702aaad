/*
 * Stores the server's notification settings for an account in the state object, then keeps the
 * periodic listener notification job in line with them. A new generation, taken from
 * System.nanoTime, is made whenever the account, availability or accepted revision changes, and
 * the job carries that generation and the account in its extras. A pending job with matching
 * extras is left alone, so repeated calls with the same settings do not reschedule it.
 */
package app.notify;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

import com.taldafen.taldafen_mobile.ListenerNotificationJob;

import org.json.JSONObject;

public final class ScheduleUpdateTask implements Function2 {
    public final Context context;
    public final String account;
    public final String revision;
    public final boolean available;
    public final boolean enabled;

    public ScheduleUpdateTask(String account, String revision, boolean available, boolean enabled,
                       Context context) {
        this.account = account;
        this.revision = revision;
        this.available = available;
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public Object invoke(Object input, Object callback) {
      try {
      JSONObject current = (JSONObject) input;
        Function1 done = (Function1) callback;
      boolean sameAccount = account.equals(current.optString("account"));
      // Server settings are only taken over when this revision is not older than the stored one.
      boolean writeRevision = !sameAccount || revision.compareTo(current.optString("serverRevision")) >= 0;
        // Example: same account and availability with revision "0005" over a stored "0004" writes
        // it and gets a new generation; "0004" again or an older "0003" keeps the stored
        // generation.
        boolean sameState = sameAccount && current.optBoolean("available") == available
            && (!writeRevision || revision.equals(current.optString("serverRevision")));
        long generation = sameState ? current.optLong("generation") : System.nanoTime();
        // A different account starts from an empty object, dropping the old account's fields such
        // as its event key.
        JSONObject next = sameAccount ? current : new JSONObject();
        next.put("account", account).put("available", available);
          if (writeRevision) {
              next.put("serverEnabled", enabled).put("serverRevision", revision);
          }
        next.put("generation", generation);
        done.invoke(next);
        Context contextValue = context;
          // Uses the stored server flag, which may come from a newer revision than this call's
          // when this one was not written.
          if (!available || !next.optBoolean("serverEnabled")) {
              contextValue.getSystemService(NotificationManager.class).cancel("taldafen.updates", 4183);
          }
        JobScheduler scheduler = contextValue.getSystemService(JobScheduler.class);
          boolean scheduled = false;
          // Returns true here whether or not a job was pending.
          if (!available || account.length() == 0) {
              scheduler.cancel(4183);
              scheduled = true;
          } else {
              JobInfo pending = scheduler.getPendingJob(4183);
              if (pending != null && pending.getExtras() != null
                      && pending.getExtras().getLong("generation") == generation
                      && account.equals(pending.getExtras().getString("account"))) {
                  scheduled = true;
              } else {
                  PersistableBundle extras = new PersistableBundle();
                  extras.putString("account", account);
                  extras.putLong("generation", generation);
                  // Runs every six hours (21,600,000 ms) with an exponential backoff starting at
                  // 15 minutes (900,000 ms); scheduling under the same job id replaces any pending
                  // job.
                  JobInfo.Builder builder = new JobInfo.Builder(4183,
                          new ComponentName(contextValue, ListenerNotificationJob.class))
                          .setExtras(extras).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                          .setPersisted(true)
                          .setPeriodic(21_600_000L).setBackoffCriteria(
                          900_000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL);
                  if (Build.VERSION.SDK_INT >= 26) {
                      NotificationHelper.requireStorageNotLow(NotificationHelper.requireBatteryNotLow(builder));
                  }
                  // Returns false when the scheduler rejects the job.
                  scheduled = scheduler.schedule(builder.build()) == JobScheduler.RESULT_SUCCESS;
              }
          }
      return scheduled;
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
