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

import channel.MethodCallHandler;
import channel.MethodResult;

public final class JobChannelHandler implements MethodCallHandler {
    public final int kind;
    public final JobParameters params;
    public final JobService job;

    public JobChannelHandler(int kind, JobParameters params, JobService job) {
        this.kind = kind;
        this.params = params;
        this.job = job;
    }

    @Override
    public void onMethodCall(o call, MethodResult result) {
        if (kind == 5 && "notify".equals(call.method)) {
            // Missing arguments default to an empty string and enabled false.
            PersistableBundle extras = params.getExtras();
            Boolean enabled = (Boolean) call.argument("enabled");
            result.success(NotificationState.withState(job, new UpdateNotifier(extras.getString("account", ""), extras.getLong("generation"),
                    text(call, "revision"), enabled != null && enabled, job,
                    text(call, "eventSource"), text(call, "title"), text(call, "body"))));
        } else if ("finish".equals(call.method)) {
            Boolean reschedule = (Boolean) call.argument("reschedule");
            new Handler(Looper.getMainLooper()).post(
                    new JobFinishRunnable(job, params, reschedule != null && reschedule, kind == 5 ? 1 : 0));
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    private static String text(o call, String key) {
        String value = (String) call.argument(key);
        return value != null ? value : "";
    }
}
