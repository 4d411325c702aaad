/*
 * Finishes a running job from a posted callback, which may run later than the moment it was
 * created. Both branches do the same steps on their own job type: compare the stored parameters,
 * clear them, stop and drop the task, then report the job finished with the reschedule flag.
 */
package app.notify;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.taldafen.taldafen_mobile.AutoDownloadJob;
import com.taldafen.taldafen_mobile.ListenerNotificationJob;

/**
 * Finishes the job if the given parameters are still its current ones, stopping its running
 * task first. Kind 0 is the auto download job, any other kind the listener notification job.
 */
public final class JobFinishRunnable implements Runnable {
    public final int kind;
    public final JobService service;
    public final JobParameters parameters;
    public final boolean reschedule;

    public JobFinishRunnable(JobService service, JobParameters parameters, boolean reschedule, int kind) {
        this.kind = kind;
        this.service = service;
        this.parameters = parameters;
        this.reschedule = reschedule;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AutoDownloadJob job = (AutoDownloadJob) service;
                // The identity comparison makes a runnable left over from an earlier run do
                // nothing once newer parameters are stored or the job has already been finished.
                if (job.jobParams == parameters) {
                    job.jobParams = null;
                    if (job.task != null) job.task.destroy();
                    job.task = null;
                    job.jobFinished(parameters, reschedule);
                }
                return;
            }
            default: {
                ListenerNotificationJob job = (ListenerNotificationJob) service;
                if (job.jobParams == parameters) {
                    job.jobParams = null;
                    if (job.task != null) job.task.destroy();
                    job.task = null;
                    job.jobFinished(parameters, reschedule);
                }
                return;
            }
        }
    }
}
