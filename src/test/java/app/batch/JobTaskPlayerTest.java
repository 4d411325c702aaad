/*
 * Checks JobTask's two kinds. Kind 0 rebuilds the analytics queue tracker from a SequenceBuilder's
 * items and the player's timeline, and setting it up again on each run moves the playing period.
 * Kind 1 forwards load data to a source listener together with the dispatcher's window index and
 * period.
 */
package app.batch;

import static org.junit.Assert.*;

import collect.SequenceBuilder;
import drm.EventDispatcherBase;
import org.junit.Test;
import source.*;

public class JobTaskPlayerTest {
	@Test
	public void kind0TracksQueueAndKind1ForwardsLoadData() {
		PlayerImpl p = new PlayerImpl();
		p.playbackInfo = new PlaybackState(new ConcatenatedTimelineTest.Tl(1, 1), null, 0, 0);
		var c = p.analyticsCollector;
		var t = c.queueTracker;
		SequenceBuilder b = new SequenceBuilder();
		PeriodId a = new PeriodId("a", -1), r = new PeriodId("r", -1);
		Runnable task = new JobTask(new AnalyticsHost(c), b, r, 0);
		task.run();
		// With no items the queue and all periods stay empty, though the timeline is still taken
		// from the player.
		assertTrue(t.queue.isEmpty() && t.playingPeriodId == null && t.readingPeriodId == null);
		assertSame(p.playbackInfo.timeline, t.timeline);
		b.items.add(a);
		task.run();
		// The single item becomes both the playing and the current period, while r, given at
		// construction, becomes the reading period.
		assertTrue(t.queue.get(0) == a && t.playingPeriodId == a && t.readingPeriodId == r && t.currentPeriodId == a);
		b.items.set(0, r);
		task.run();
		// Replacing the item moves playing to r, but current keeps a, the value it took first.
		assertTrue(t.playingPeriodId == r && t.currentPeriodId == a);
		SourceEventListener l = new SourceEventListener();
		LoadData d = new LoadData();
		new JobTask(new EventDispatcherBase(3, a), l, d, 1).run();
		// The window index 3 and period a come from the dispatcher, not from the listener.
		assertTrue(l.windowIndex == 3 && l.periodId == a && l.loadData == d);
	}
}
