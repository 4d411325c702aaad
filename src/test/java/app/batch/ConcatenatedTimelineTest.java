/*
 * Checks how ConcatenatedTimeline maps combined window and period indexes onto three children,
 * where the middle child is empty, and how it finds a child by uid. An empty child never owns an
 * index, and for a repeated uid the lookup answers the later child.
 */
package app.batch;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import common.Timeline;

public class ConcatenatedTimelineTest {
	/** A child timeline of fixed counts whose period uid is the period's position in its window. */
	static class Tl extends Timeline {
		final int w, p;
		Tl(int w, int p) { this.w = w; this.p = p; }
		public int getWindowCount() { return w; }
		public int getPeriodCount() { return p; }
		public common.TimelinePeriod getPeriodByUid(Object uid, common.TimelinePeriod period) {
			// The uid must be a Long here; any other type throws ClassCastException.
			period.positionInWindowUs = (Long) uid;
			return period;
		}
	}

	@Test
	public void mapsCombinedIndexesToChildren() {
		ConcatenatedTimeline c = new ConcatenatedTimeline(new ArrayList<>(Arrays.asList(new SourceHolder("x", new Tl(2, 4)),
				new SourceHolder("e", new Tl(0, 0)), new SourceHolder("x", new Tl(3, 1)))), null);
		// Windows total 2 + 0 + 3 = 5 and periods 4 + 0 + 1 = 5. Child 2 starts at window 2 and
		// period 4, because the empty child adds nothing to either offset.
		assertArrayEquals(new int[] {5, 5, 2, 4}, new int[] {c.getWindowCount(), c.getPeriodCount(),
				c.getFirstWindowIndexByChildIndex(2), c.getFirstPeriodIndexByChildIndex(2)});
		// The empty child owns no window or period.
		assertArrayEquals(new int[] {0, 2, 2, 0, 2}, new int[] {c.getChildIndexByWindowIndex(1), c.getChildIndexByWindowIndex(2),
				c.getChildIndexByWindowIndex(4), c.getChildIndexByPeriodIndex(3), c.getChildIndexByPeriodIndex(4)});
		// Children 0 and 2 both use the uid x, and the lookup answers 2. A uid no child has gives
		// -1.
		assertEquals(2, c.getChildIndexByChildUid("x"));
		assertEquals(-1, c.getChildIndexByChildUid("y"));
	}
}
