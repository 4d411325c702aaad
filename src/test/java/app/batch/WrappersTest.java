/*
 * Exercises thin wrappers over platform and library calls, checking results through Robolectric
 * shadows. It covers ServiceProvider's suppliers by kind and BatchBuilder giving its context to
 * rows and built items. It also covers static helpers for audio focus, notification channels, job
 * constraints, color space, autofill and window insets.
 */
package app.batch;

import static app.batch.AudioFocusHelper.*;
import static app.notify.NotificationHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.media.*;
import app.executor.SharedExecutor;
import app.windowinsets.WindowInsetsHelper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Jobs 20, 23 and 24. */
@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
	@Test
	public void serviceProviderSuppliesByKind() {
		Application ctx = RuntimeEnvironment.getApplication();
		// Kind 0 yields a value of 19.
		assertEquals(19, ((y1_2) new ServiceProvider(ctx, 0).get()).value);
		p0.q_2 e = (p0.q_2) new ServiceProvider(ctx, 1).get();
		// Kind 1 builds a new object on every call.
		assertTrue(e.context == ctx && e != new ServiceProvider(ctx, 1).get());
		q0.f_2 shared = (q0.f_2) new ServiceProvider(ctx, 2).get();
		// Kind 2 hands out one shared instance, the same one a provider with a null context and
		// kind -1 returns.
		assertTrue(shared.context == ctx && shared == new ServiceProvider(null, -1).get());
	}

	@Test
	public void batchBuilderAttachesAndBuilds() {
		p0.Context ctx = new p0.Context();
		BatchBuilder b = new BatchBuilder(ctx);
		t.Row row = new t.Row();
		b.accept(row);
		// accept gives the row the builder's context.
		assertSame(ctx, row.context);
		List<Object> items = b.build(7, new t.Spec(2), new int[] {4, 9, 1}).items;
		p0.Item i = (p0.Item) items.get(1);
		// Building batch 7 with ids {4, 9, 1} and a spec of 2 returns two items. Item 1 takes id 9
		// at index 1 and the builder's context.
		assertTrue(items.size() == 2 && i.batchIndex == 7 && i.index == 1 && i.id == 9 && i.context == ctx);
	}

	@Test
	public void wrappersDelegate() {
		Activity ctx = Robolectric.buildActivity(Activity.class).setup().get();
		AudioManager am = ctx.getSystemService(AudioManager.class);
		AudioFocusRequest r = newFocusBuilder(2).build();
		abandonFocus(am, r);
		// The audio manager shadow records the request passed to abandonFocus.
		assertSame(r, shadowOf(am).getLastAbandonedAudioFocusRequest());
		// The copied builder keeps the focus gain of 2.
		assertTrue(copyFocusBuilder(r).build().getFocusGain() == 2 && languageRange("en").getRange().equals("en"));
		// SharedExecutor's lock is a plain Object for 1, but the executor itself for 0.
		assertTrue(new SharedExecutor(1).lock.getClass() == Object.class && new SharedExecutor(0).lock instanceof SharedExecutor);
		assertNotNull(WindowInsetsHelper.instance.wrapInsets(ctx).insets);
		NotificationManager nm = ctx.getSystemService(NotificationManager.class);
		// The updates channel is absent until it is created.
		assertNull(getUpdatesChannel(nm));
		NotificationChannel ch = createUpdatesChannel(), named = createChannel("Name", "id");
		setDescriptionText(ch);
		nm.createNotificationChannel(ch);
		// The description is set before the channel is registered, so it is stored with it.
		assertNotNull(getUpdatesChannel(nm).getDescription());
		// A notification builder defaults to the channel id taldafen.updates. createChannel takes
		// the name first and the id second.
		assertEquals("taldafen.updates id Name", newBuilder(ctx).build().getChannelId() + " " + named.getId() + " " + named.getName());
		JobInfo.Builder jb = new JobInfo.Builder(1, new ComponentName(ctx, "X"));
		requireStorageNotLow(requireBatteryNotLow(jb));
		JobInfo job = jb.build();
		// Each constraint helper sets its own requirement on the shared builder.
		assertTrue(job.isRequireBatteryNotLow() && job.isRequireStorageNotLow() && srgbColorSpace().isSrgb());
		x3.o view = new x3.o(ctx);
		markImportantForAutofill(view);
		IndexEntry e = new IndexEntry(1, 2, 3, null);
		// markImportantForAutofill sets the view's mode to 1.
		assertTrue(view.getImportantForAutofill() == 1 && e.rendererIndex == 1 && e.groupIndex == 2 && e.trackIndex == 3);
		Renderer renderer = new t3.a_2(null);
		renderer.G(1f, 2f);
		renderer.q();
		// These renderer calls are only checked to return without throwing.
		renderer.release();
	}
}
