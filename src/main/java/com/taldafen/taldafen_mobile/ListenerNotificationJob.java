/*
 * Follows the same start-and-cancel flow as the download job, but first checks whether a
 * notification could be shown at all and declines the job otherwise. Only when notifications are
 * permitted and the updates channel is not blocked does it initialize the EngineLoader and queue a
 * JobTask in mode 5. Stopping or destroying the service cancels any stored task.
 */
package com.taldafen.taldafen_mobile;

import app.batch.JobTask;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import loader.EngineInjector;

import loader.EngineLoader;

import engine.EngineHost;

import app.notify.NotificationHelper;

public final class ListenerNotificationJob extends JobService {
    public static final int NO_ERROR = 0;

    public EngineHost task;
    public JobParameters jobParams;

    public ListenerNotificationJob() {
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
        boolean canNotify;
        // From API 33, posting needs the runtime POST_NOTIFICATIONS grant (0 is
        // PERMISSION_GRANTED) as well as notifications being enabled for the app.
        if (Build.VERSION.SDK_INT >= 33) {
            canNotify = checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                && getSystemService(NotificationManager.class).areNotificationsEnabled();
        } else {
            canNotify = getSystemService(NotificationManager.class).areNotificationsEnabled();
        }
        if (!canNotify) {
            // Returning false ends the job at once with no work, so nothing is loaded when the
            // user could not see the result.
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = NotificationHelper.getUpdatesChannel(getSystemService(NotificationManager.class));
            // Importance 0 means the user blocked the channel; a null channel, one not yet
            // created, still lets the job run.
            if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        jobParams = params;
        EngineLoader loader = EngineInjector.instance().engineLoader;
        loader.initialize(getApplicationContext());
        loader.ensureReadyAsync(getApplicationContext(), new Handler(Looper.getMainLooper()), new JobTask(this, params, loader, 5));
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
