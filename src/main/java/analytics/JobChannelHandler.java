/*
 * Answers the background engine's calls on a job's channel. Kind 5, the listener job, posts the
 * update notification on notify; both kinds end their job on finish, from the main looper.
 */
package analytics;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;

import app.batch.o;
import app.notify.JobFinishRunnable;
import app.notify.UpdateNotifier;
import app.notify.NotificationState;

import i4.l_2;

public final class JobChannelHandler implements l_2 {
    public final int kind;
    public final JobParameters params;
    public final JobService job;

    public JobChannelHandler(int kind, JobParameters params, JobService job) {
        this.kind = kind;
        this.params = params;
        this.job = job;
    }

    @Override
    public void F(o call, h4.l_2 result) {
        if (kind == 5 && "notify".equals(call.j)) {
            // Missing arguments default to an empty string and enabled false.
            PersistableBundle extras = params.getExtras();
            Boolean enabled = (Boolean) call.L("enabled");
            result.a(NotificationState.withState(job, new UpdateNotifier(extras.getString("account", ""), extras.getLong("generation"),
                    text(call, "revision"), enabled != null && enabled, job,
                    text(call, "eventSource"), text(call, "title"), text(call, "body"))));
        } else if ("finish".equals(call.j)) {
            Boolean reschedule = (Boolean) call.L("reschedule");
            new Handler(Looper.getMainLooper()).post(
                    new JobFinishRunnable(job, params, reschedule != null && reschedule, kind == 5 ? 1 : 0));
            result.a(null);
        } else {
            result.b();
        }
    }

    private static String text(o call, String key) {
        String value = (String) call.L(key);
        return value != null ? value : "";
    }
}
