/*
 * Runs Dispatcher, a Runnable whose kind number picks what it does with its two arguments, and
 * checks the effect of each kind. Kind 0 applies a playback update to a PlayerImpl once all
 * pending operations are acknowledged. Kinds 1, 2, 7 and 8 send renderer events. Kinds 3 to 6
 * reload playlist bundles, finish preparing a period or chain a callback. Kinds 9 to 12 run tasks,
 * return runners to a pool, release task state and deliver a provided value.
 */
package app.batch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.net.Uri;
import android.os.*;
import util.Holder;
import android.util.Pair;
import app.batch.ConcatenatedTimelineTest.Tl;
import callback.*;
import common.*;
import extractor.*;
import handles.*;
import hls.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import common.Timeline;
import output.*;
import playlist.*;
import render.*;
import source.*;
import tasks.*;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
	/**
	 * Equal to Long.MIN_VALUE + 1. It serves as the expected updatePositionUs when no position is
	 * reported and as the first SeekIndex argument.
	 */
	static final long UNSET = -9223372036854775807L;

	static void run(int kind, Object a, Object b) {
		new Dispatcher(kind, a, b).run();
	}

	/** A reason above 0 marks a position discontinuity. */
	static void update(PlayerImpl p, int acks, int reason, Timeline tl, PeriodId id, long position, long start) {
		// acks is how many pending operations this update acknowledges. The test at 356 shows the
		// count falling from 3 to 2.
		run(0, p, new PlaybackInfoUpdate(acks, reason > 0, reason, new PlaybackState(tl, id, position, start)));
	}

	@Test
	public void kind0AppliesUpdateOnceAcked() {
		PlayerImpl p = new PlayerImpl();
		Tl a = new Tl(1, 1), b = new Tl(2, 1);
		SourceHolder ha = new SourceHolder("a", null), hb = new SourceHolder("b", null);
		p.sourceHolders = Arrays.asList(ha, hb);
		p.playbackInfo = new PlaybackState(new Tl(0, 0), null, 0, 0);
		p.maskingWindowIndex = 2;
		update(p, 0, 0, new Tl(0, 0), null, 0, 0); // empty to empty: masking kept
		// With three operations pending, an update only takes effect once the acknowledgements
		// bring the count to zero.
		p.pendingOperationAcks = 3;
		ConcatenatedTimeline tl = new ConcatenatedTimeline(new Timeline[] {a, b}, new Object[] {"a", "b"}, null);
		PeriodId id = new PeriodId(Pair.create("b", 500_000L), -1);
		update(p, 1, 4, tl, id, 2_000_000, 0);
		// Acknowledging one leaves 2, so nothing is applied yet and periodId stays null. The
		// reason 4 is still kept for later.
		assertTrue(p.pendingOperationAcks == 2 && p.playbackInfo.periodId == null);
		update(p, 2, 0, tl, id, 2_000_000, 0);
		// The remaining 2 acks bring the count to zero. Each holder then gets its child timeline
		// by position, and the masking index of 2 is left alone.
		assertTrue(ha.timeline == a && hb.timeline == b && p.maskingWindowIndex == 2);
		// The reason 4 from the earlier, still-pending update survives. The position is 2_000_000
		// plus the period's 500_000 positionInWindowUs, which Tl copies from the Long half of the
		// uid, giving 2_500_000.
		assertTrue(p.updateDiscontinuity && p.updateDiscontinuityReason == 4 && p.updatePositionUs == 2_500_000);
		update(p, 0, 0, tl, id, 5, 0);
		// With no discontinuity, updatePositionUs falls back to UNSET.
		assertTrue(!p.updateDiscontinuity && p.updatePositionUs == UNSET);
		// Emptied; same period at the discontinuity start; an ad.
		p.maskingPositionMs = 9;
		update(p, 0, 1, new Tl(0, 0), id, 700, 300);
		// Masking resets to index -1 and 0 ms, and the given 700 is reported, not the start of
		// 300.
		assertTrue(p.maskingWindowIndex == -1 && p.maskingPositionMs == 0 && p.updatePositionUs == 700);
		update(p, 0, 1, tl, id, 300, 0);
		// The new position 300 equals the previous update's start of 300 in the same period, so
		// the discontinuity is dropped.
		assertFalse(p.updateDiscontinuity);
		update(p, 0, 1, tl, new PeriodId(id.periodUid, 0), 800, 0);
		// Here the raw 800 is reported, with no 500_000 window offset added.
		assertEquals(800, p.updatePositionUs);
		p.sourceHolders = Arrays.asList(ha);
		// One holder against a two-child timeline makes the update throw IllegalStateException.
		assertThrows(IllegalStateException.class, () -> update(p, 0, 0, tl, id, 0, 0));
	}

	@Test
	public void kinds1278SendRendererEvents() {
		PlayerImpl p = new PlayerImpl();
		var c = p.analyticsCollector;
		PeriodId id = c.queueTracker.playingPeriodId = new PeriodId("p", -1);
		var d = new RendererEventDispatcher(new ComponentListener(p), null);
		run(1, d, new DecoderStats());
		// Kind 1 reports through the analytics collector with id 1013. The event time carries the
		// playing period, and the event is a SimpleEvent of kind 4.
		assertTrue(c.sentId == 1013 && c.sentTime.periodId == id && ((SimpleEvent) c.sentEvent).kind == 4);
		DecoderStats stats = new DecoderStats();
		run(8, d, stats);
		// Kind 8 uses id 1020 and carries the very stats object it was given.
		assertTrue(c.sentId == 1020 && ((EventTask) c.sentEvent).stats == stats);
		FrameSize f = new FrameSize();
		run(7, d, f);
		// Kind 7 goes to the player's listeners instead of the collector, with id 25 and the same
		// FrameSize.
		assertTrue(p.listeners.sentId == 25 && ((VideoSizeEvent) p.listeners.sentEvent).size == f);
		Holder renderer = new Holder(new AudioRenderer(d));
		run(2, renderer, new TrackInfo()); // no handler: dropped
		d.handler = new Handler(Looper.getMainLooper());
		run(2, renderer, new TrackInfo());
		// Once the dispatcher has a main-looper handler, kind 2 posts its work there, so the
		// looper is no longer idle.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void kinds3to6ReloadPrepareAndChain() {
		Uri u = Uri.parse("https://h/p.m3u8");
		PlaylistBundle bundle = new PlaylistBundle();
		PlaylistSource src = new PlaylistSource();
		src.tracker.bundles.put(u, bundle);
		run(3, new PlaylistRefresher(new Holder(src)), new PlaylistEntry(u));
		// Kind 3 reloads the bundle the tracker holds for the entry's uri.
		assertEquals(true, bundle.loadedWith);
		bundle.loadPending = true;
		run(4, bundle, u);
		// Kind 4 clears loadPending and loads the given uri at once.
		assertTrue(!bundle.loadPending && bundle.loadedNow == u);
		var period = new ProgressivePeriod();
		SeekIndex index = new SeekIndex(UNSET, false);
		run(5, period, index);
		// The first index marks the period live with data type 7 and finishes its preparation.
		assertTrue(period.seekIndex == index && period.live && period.dataType == 7 && period.prepareFinished);
		period.lengthKnown = period.prepared = true;
		period.streamHeaders = "h";
		run(5, period, new SeekIndex(UNSET, true));
		assertTrue(period.seekIndex instanceof UnseekableIndex && period.dataType == 1);
		// For a period already prepared with known length, the second index is replaced by an
		// UnseekableIndex with data type 1. The listener is refreshed with UNSET, true and false,
		// in that order.
		assertEquals(Arrays.asList(UNSET, true, false), period.listener.refreshed);
		ChainedCallback inner = new ChainedCallback(null);
		run(6, new ChainedCallback(inner), "v");
		// Kind 6 hands the value to the inner callback of the chain.
		assertEquals("v", inner.accepted);
	}

	@Test
	public void kinds9to11AndDefaultRunTasks() {
		TaskRunner r = new TaskRunner(), idle = new TaskRunner();
		List<Object> seen = new ArrayList<>();
		TaskEntry e = new TaskEntry("k", () -> seen.add(r.current), new TaskHandle(new TaskState(true)));
		r.onFinished = () -> seen.add(r.current);
		run(9, r, e);
		// The task saw r.current as null, and onFinished then saw e.
		assertEquals(Arrays.asList(null, e), seen);
		TaskPool pool = new TaskPool();
		pool.idle.add(idle);
		pool.running.add(r);
		pool.entriesById.put("k", e);
		run(10, pool, r);
		assertEquals(Arrays.asList(r, idle), pool.dispatched);
		// Kind 10 moves r from running to idle and dispatches r first, then the idle runner. Entry
		// k stays because its state was built with true.
		assertTrue(pool.running.isEmpty() && pool.idle.contains(r) && pool.entriesById.containsKey("k"));
		// Shut down; then an entry not retained.
		pool.dispatched.clear();
		pool.shutDown = true;
		run(10, pool, r);
		// A shut-down pool dispatches nothing.
		assertTrue(pool.dispatched.isEmpty());
		pool.shutDown = false;
		r.current = new TaskEntry("k", null, new TaskHandle(new TaskState(false)));
		run(10, pool, r);
		// An entry whose state was built with false is dropped from entriesById.
		assertTrue(pool.entriesById.isEmpty());
		TaskRegistry.activeCount = 1;
		TaskState state = new TaskState(false);
		assertThrows(ArithmeticException.class, () -> run(11, (Runnable) () -> { throw new ArithmeticException(); }, state));
		// Kind 11 rethrows the task's exception, yet still lowers activeCount from 1 to 0 and
		// releases the state.
		assertTrue(TaskRegistry.activeCount == 0 && TaskRegistry.released == state);
		ResultSink sink = new ResultSink();
		run(12, (ValueProvider) () -> "v", sink);
		// Kind 12 passes the provider's value to the sink.
		assertEquals("v", sink.delivered);
	}
}
