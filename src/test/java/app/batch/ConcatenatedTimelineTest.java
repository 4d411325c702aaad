package app.batch;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class ConcatenatedTimelineTest {
	/** A child timeline of fixed counts whose period uid is the period's position in its window. */
	static class Tl extends t.o0_2 {
		final int w, p;
		Tl(int w, int p) { this.w = w; this.p = p; }
		public int h() { return w; }
		public int o() { return p; }
		public common.TimelinePeriod getPeriodByUid(Object uid, common.TimelinePeriod period) {
			period.positionInWindowUs = (Long) uid;
			return period;
		}
	}

	@Test
	public void mapsCombinedIndexesToChildren() {
		ConcatenatedTimeline c = new ConcatenatedTimeline(new ArrayList<>(Arrays.asList(new SourceHolder("x", new Tl(2, 4)),
				new SourceHolder("e", new Tl(0, 0)), new SourceHolder("x", new Tl(3, 1)))), null);
		assertArrayEquals(new int[] {5, 5, 2, 4}, new int[] {c.h(), c.o(), c.u(2), c.v(2)});
		// The empty child owns no window or period.
		assertArrayEquals(new int[] {0, 2, 2, 0, 2}, new int[] {c.r(1), c.r(2), c.r(4), c.s(3), c.s(4)});
		assertEquals(2, c.q("x"));
		assertEquals(-1, c.q("y"));
	}
}
