/*
 * Drives the app under Robolectric through Dart.call on the messenger of the activity's engine. It
 * configures the periodic auto download job over the auto_downloads channel and reads the result
 * back from JobScheduler. It runs AutoDownloadJob's engine until a finish call, a stop, a destroy
 * or a failed start ends it, and each end clears the task and the engine's handlers. It also
 * checks which links the links channel opens.
 */
package com.taldafen.taldafen_mobile;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.os.PersistableBundle;

import app.batch.JobTask;

import dart.Messenger;

import engine.EngineHost;

import loader.EngineLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoDownloadTest {
    /**
     * Field initializers run again for every test instance, so each test gets its own activity,
     * service and scheduler view.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Messenger messenger = activity.engine.executor.messenger;
    JobScheduler scheduler = activity.getSystemService(JobScheduler.class);
    AutoDownloadJob job = Robolectric.buildService(AutoDownloadJob.class).create().get();

    /**
     * Arguments alternate between key and value.
     */
    Dart configure(Object... arguments) {
        return Dart.call(messenger, "taldafen/auto_downloads", "configure", arguments);
    }

    /**
     * Starts the job with empty extras. onStartJob must report that work continues, and the main
     * looper is then drained so posted startup steps run.
     */
    JobParameters start() throws Exception {
        JobParameters params = Dart.params(new PersistableBundle());
        assertTrue(job.onStartJob(params));
        shadowOf(Looper.getMainLooper()).idle();
        return params;
    }

    @Test
    public void configureSchedulesKeepsOrCancelsTheDownloadJob() {
        assertEquals(true, configure("account", "reader", "enabled", true, "revision", 3).value);
        JobInfo scheduled = scheduler.getPendingJob(4185);
        assertEquals("reader", scheduled.getExtras().getString("account"));
        assertEquals(3L, scheduled.getExtras().getLong("revision"));
        // wifiOnly is left out, yet the job requires an unmetered network, so a missing flag
        // counts as true.
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, scheduled.getNetworkType());
        assertTrue(scheduled.isPersisted() && scheduled.isPeriodic());
        configure("account", "reader", "enabled", true, "revision", 3L, "wifiOnly", true);
        // Same account, revision and network, so the very same pending JobInfo is kept. The
        // revision is accepted whether it is passed as an Integer or a Long.
        assertSame(scheduled, scheduler.getPendingJob(4185));
        configure("account", "reader", "enabled", true, "revision", 3, "wifiOnly", false);
        // Changing only wifiOnly reschedules the job with any network.
        assertEquals(JobInfo.NETWORK_TYPE_ANY, scheduler.getPendingJob(4185).getNetworkType());
        configure("account", "reader", "enabled", true, "revision", 4, "wifiOnly", false);
        // A new revision also reschedules.
        assertEquals(JobInfo.NETWORK_TYPE_ANY, scheduler.getPendingJob(4185).getNetworkType());
        // A revision passed as a string ends in the schedule_failed error.
        assertEquals("schedule_failed", configure("account", "reader", "enabled", true, "revision", "4").error);
        assertEquals(true, configure("account", "reader").value);
        // Without enabled the job is cancelled, and the call still answers true.
        assertNull(scheduler.getPendingJob(4185));
        assertTrue(Dart.call(messenger, "taldafen/auto_downloads", "other").notImplemented);
    }

    @Test
    public void downloadJobRunsItsEngineUntilFinished() throws Exception {
        start();
        EngineHost engine = job.task;
        assertEquals("autoDownloadEntrypoint", engine.executor.entryPoint.function);
        // The background_downloads channel does not implement notify.
        assertTrue(Dart.call(engine.executor.messenger, "taldafen/background_downloads", "notify").notImplemented);
        Dart.call(engine.executor.messenger, "taldafen/background_downloads", "finish", "reschedule", true);
        shadowOf(Looper.getMainLooper()).idle();
        // finish is posted to the main looper, so the job is marked finished only after the looper
        // is drained.
        assertTrue(shadowOf(job).getIsJobFinished() && shadowOf(job).getIsRescheduleNeeded());
        assertNull(job.task);
        // Finishing also clears the task and removes the engine's channel handlers.
        assertTrue(engine.executor.messenger.handlers.isEmpty());
    }

    @Test
    public void downloadJobEndsItsEngineWhenStoppedDestroyedOrFailed() throws Exception {
        JobParameters params = start();
        EngineHost engine = job.task;
        // onStopJob answers true and tears the engine down at once, without draining the looper.
        assertTrue(job.onStopJob(params));
        assertNull(job.task);
        assertTrue(engine.executor.messenger.handlers.isEmpty());
        start();
        engine = job.task;
        job.onDestroy();
        assertTrue(engine.executor.messenger.handlers.isEmpty());
        // The parameters from the first start are put back so that the failing kind 2 start below
        // has a job to finish.
        job.jobParams = params;
        new JobTask(job, params, new EngineLoader(), 2).run();
        // The failed start finishes the job with a reschedule requested and leaves no task.
        assertTrue(shadowOf(job).getIsRescheduleNeeded());
        assertNull(job.task);
    }

    @Test
    public void linksOpenOnlyTheSite() {
        assertNull(Dart.call(messenger, "taldafen/links", "open", "url", "https://listenly.example/show/1").error);
        Intent view = shadowOf(activity).getNextStartedActivity();
        // An https link on the site opens a view intent with that exact URL.
        assertEquals("https://listenly.example/show/1", view.getDataString());
        // A plain http link is rejected.
        assertEquals("invalid_link", Dart.call(messenger, "taldafen/links", "open", "url", "http://listenly.example/").error);
        // Any method other than open answers invalid_link instead of notImplemented.
        assertEquals("invalid_link", Dart.call(messenger, "taldafen/links", "view", "url", "https://listenly.example/").error);
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, starting an activity that nothing resolves throws, so the call
        // reports browser_unavailable.
        assertEquals("browser_unavailable", Dart.call(messenger, "taldafen/links", "open", "url", "https://listenly.example/").error);
    }
}
