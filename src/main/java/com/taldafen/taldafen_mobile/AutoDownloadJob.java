/*
 * Runs a scheduled job by initializing the shared EngineLoader and giving it a JobTask in mode 2,
 * run once the loader is ready on the main thread. Whatever engine is held in task is
 * destroyed when the system stops the job or destroys the service.
 */
package com.taldafen.taldafen_mobile;

import app.batch.JobTask;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import loader.EngineInjector;

import loader.EngineLoader;

import engine.EngineHost;

public final class AutoDownloadJob extends JobService {
    public static final int NO_ERROR = 0;

    public EngineHost task;
    public JobParameters jobParams;

    public AutoDownloadJob() {
    }

    @Override
    public void onDestroy() {
        jobParams = null;
        EngineHost localTask = task;
        if (localTask != null) {
            localTask.destroy();
        }
        task = null;
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        jobParams = params;
        EngineLoader loader = EngineInjector.instance().engineLoader;
        loader.initialize(getApplicationContext());
        loader.ensureReadyAsync(getApplicationContext(), new Handler(Looper.getMainLooper()), new JobTask(this, params, loader, 2));
        // Returning true tells the scheduler the work continues asynchronously, so the job stays
        // active until jobFinished is called for these params.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        jobParams = null;
        EngineHost localTask = task;
        if (localTask != null) {
            localTask.destroy();
        }
        task = null;
        return true;
    }

}
