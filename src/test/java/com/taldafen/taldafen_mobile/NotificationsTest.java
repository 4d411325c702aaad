/*
 * Robolectric tests of notification scheduling. A configure call on the activity's notifications
 * channel saves state to notifications.json and then schedules, keeps or cancels job 4183.
 * ListenerNotificationJob runs that job on a second engine, whose listener_notifications channel
 * posts notifications, withdraws them or finishes the job. start() joins the two steps: it
 * configures, passes the pending job's extras to onStartJob, and idles the main looper. The tests
 * check the notifications posted on taldafen.updates, and that each way the job ends clears its
 * engine's handlers.
 */
package com.taldafen.taldafen_mobile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.os.Looper;

import app.batch.JobTask;

import engine.EngineHost;

import java.io.File;
import java.nio.file.Files;

import loader.EngineLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    JobScheduler scheduler = activity.getSystemService(JobScheduler.class);
    NotificationManager manager = activity.getSystemService(NotificationManager.class);
    ShadowNotificationManager notifications = shadowOf(manager);
    ListenerNotificationJob job = Robolectric.buildService(ListenerNotificationJob.class).create().get();

    /**
     * Always sends enabled true; the account, availability and server revision vary.
     */
    Dart configure(String account, boolean available, String revision) {
        return Dart.call(activity.engine.executor.messenger, "taldafen/notifications", "configure",
                "account", account, "available", available, "enabled", true, "revision", revision);
    }

    JobParameters start() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        configure("reader", true, "0002");
        // The job receives the extras that configure scheduled, including the account and
        // generation.
        JobParameters params = Dart.params(scheduler.getPendingJob(4183).getExtras());
        // A true return means the work goes on after onStartJob returns. Idling the looper runs
        // what is pending on it before the test calls the job's engine.
        assertTrue(job.onStartJob(params));
        shadowOf(Looper.getMainLooper()).idle();
        return params;
    }

    /**
     * Title and body are fixed; revision, enabled flag and event source vary.
     */
    Dart call(String method, String revision, boolean enabled, String event) {
        return Dart.call(job.task.executor.messenger, "taldafen/listener_notifications", method,
                "revision", revision, "enabled", enabled, "eventSource", event, "title", "New", "body", "Episode");
    }

    @Test
    public void configureSavesTheStateAndSchedulesKeepsOrCancelsTheJob() throws Exception {
        assertEquals(true, configure("reader", true, "0002").value);
        JobInfo scheduled = scheduler.getPendingJob(4183);
        long generation = scheduled.getExtras().getLong("generation");
        assertEquals("reader", scheduled.getExtras().getString("account"));
        File file = new File(activity.getFilesDir(), "notifications.json");
        JSONObject state = new JSONObject(new String(Files.readAllBytes(file.toPath())));
        assertEquals("0002", state.getString("serverRevision"));
        // The saved generation matches the scheduled one. The next check shows no .tmp file is
        // left after the write.
        assertEquals(generation, state.getLong("generation"));
        assertFalse(new File(file.getPath() + ".tmp").exists());
        configure("reader", true, "0002");
        configure("reader", true, "0001");
        // Configuring again with the same revision 0002 or an older 0001 keeps the very same
        // JobInfo. A newer 0003 reschedules it with a new generation.
        assertSame(scheduled, scheduler.getPendingJob(4183));
        configure("reader", true, "0003");
        assertNotEquals(generation, scheduler.getPendingJob(4183).getExtras().getLong("generation"));
        assertEquals(true, configure("reader", false, "0003").value);
        assertNull(scheduler.getPendingJob(4183));
        configure("reader", true, "0003");
        // After a cancel, rescheduling with 0003 and then configuring an empty account also leaves
        // no job pending.
        configure("", true, "0003");
        assertNull(scheduler.getPendingJob(4183));
    }

    @Test
    public void listenerJobPostsEachEventOnceThenFinishes() throws Exception {
        JobParameters params = start();
        EngineHost engine = job.task;
        assertEquals("listenerNotificationEntrypoint", engine.executor.entryPoint.function);
        // The job's engine starts at listenerNotificationEntrypoint and gets two plugins.
        assertEquals(2, engine.plugins.added.size());
        assertEquals(true, call("notify", "0002", true, "episode-1").value);
        // The notification is posted on channel taldafen.updates with id 4183.
        assertEquals("New", shadowOf(notifications.getNotification("taldafen.updates", 4183)).getContentTitle());
        manager.cancelAll();
        // After the notification is cleared, the same event source under a newer revision posts
        // nothing, so each event posts once.
        call("notify", "0003", true, "episode-1");
        assertEquals(0, notifications.size());
        // After a call under 0003, a call under 0002 answers false and posts nothing, while a 0003
        // call for the same event posts.
        assertEquals(false, call("notify", "0002", true, "episode-2").value);
        call("notify", "0003", true, "episode-2");
        assertEquals(1, notifications.size());
        // Enabled false withdraws the posted notification.
        call("notify", "0003", false, "");
        assertEquals(0, notifications.size());
        assertTrue(call("other", "0002", true, "").notImplemented);
        call("finish", "0002", true, "");
        shadowOf(Looper.getMainLooper()).idle();
        // finish takes effect once the looper idles: the job is marked finished, its task is
        // cleared and the engine's handlers are removed.
        assertTrue(shadowOf(job).getIsJobFinished());
        assertNull(job.task);
        assertTrue(engine.executor.messenger.handlers.isEmpty());
    }

    @Test
    public void listenerJobIgnoresAnOlderSchedule() throws Exception {
        start();
        configure("reader", true, "0003");
        // Reconfiguring reschedules with a new generation. The running job, started with the old
        // one, then answers false even for 0003.
        assertEquals(false, call("notify", "0003", true, "episode-1").value);
        assertEquals(0, notifications.size());
    }

    @Test
    public void listenerJobDeclinesWhenNothingCouldShow() throws Exception {
        JobParameters params = Dart.params(new android.os.PersistableBundle());
        // With empty extras, onStartJob declines. It still declines after permission is granted if
        // the taldafen.updates channel is IMPORTANCE_NONE.
        assertFalse(job.onStartJob(params));
        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        manager.createNotificationChannel(
                new NotificationChannel("taldafen.updates", "Updates", NotificationManager.IMPORTANCE_NONE));
        assertFalse(job.onStartJob(params));
    }

    @Test
    public void listenerJobEndsItsEngineWhenStoppedDestroyedOrFailed() throws Exception {
        JobParameters params = start();
        EngineHost engine = job.task;
        // A true return asks the scheduler to reschedule. The engine is torn down either way.
        assertTrue(job.onStopJob(params));
        assertNull(job.task);
        assertTrue(engine.executor.messenger.handlers.isEmpty());
        start();
        engine = job.task;
        job.onDestroy();
        assertTrue(engine.executor.messenger.handlers.isEmpty());
        job.jobParams = params;
        // A JobTask run on its own, outside onStartJob, ends by asking for a reschedule and leaves
        // job.task null.
        new JobTask(job, params, new EngineLoader(), 5).run();
        assertTrue(shadowOf(job).getIsRescheduleNeeded());
        assertNull(job.task);
    }
}
