/*
 * Keeps the periodic auto download job in line with the user's settings, as ScheduleUpdateTask
 * does for the listener job: a pending job with the same extras and network type is left alone.
 */
package app.notify;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.Build;
import android.os.PersistableBundle;

import com.taldafen.taldafen_mobile.AutoDownloadJob;
import com.taldafen.taldafen_mobile.MainActivity;

public final class AutoDownloadScheduler {
    /** Returns true when the job was cancelled, kept or scheduled, false when it was rejected. */
    public static boolean configure(MainActivity activity, String account, boolean enabled, boolean wifiOnly, long revision) {
        JobScheduler scheduler = activity.getSystemService(JobScheduler.class);
        if (!enabled || account.length() == 0) {
            scheduler.cancel(4185);
            return true;
        }
        JobInfo pending = scheduler.getPendingJob(4185);
        int network = wifiOnly ? JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY;
        if (pending != null && pending.getExtras().getLong("revision") == revision
                && pending.getNetworkType() == network
                && account.equals(pending.getExtras().getString("account"))) {
            return true;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("account", account);
        extras.putLong("revision", revision);
        JobInfo.Builder builder = new JobInfo.Builder(4185, new ComponentName(activity, AutoDownloadJob.class))
                .setExtras(extras).setRequiredNetworkType(network).setPersisted(true)
                .setPeriodic(21_600_000L).setBackoffCriteria(900_000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationHelper.requireStorageNotLow(NotificationHelper.requireBatteryNotLow(builder));
        }
        return scheduler.schedule(builder.build()) == JobScheduler.RESULT_SUCCESS;
    }
}
