/*
 * Checks the order each SortComparator type gives on small pairs. Results are reduced to their
 * sign, so only the order is tested.
 */
package app.sorting;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import entries.CountedEntry;
import items.PriorityItem;
import org.junit.Test;
import ranking.RankedEntry;
import samples.Sample;
import selection.*;
import timeline.*;

public class SortComparatorTest {
	static int c(int type, Object a, Object b) {
		// signum keeps the assertions independent of how large a value compare returns.
		return Integer.signum(new SortComparator(type).compare(a, b));
	}

	static MeasuredCandidate m(boolean match, int value) {
		return new MeasuredCandidate(match, match, value, 0);
	}

	@Test
	public void ordersEachType() {
		assertEquals(-1, c(0, new RankedEntry(1, "b"), new RankedEntry(2, "a")));
		// Type 0 compares the number first, and only a tie falls back to the string.
		assertEquals(-1, c(0, new RankedEntry(2, "a"), new RankedEntry(2, "b")));
		// Type 1 is descending: 5 comes before 1.
		assertEquals(-1, c(1, new PriorityItem(5), new PriorityItem(1)));
		// Type 2 places -1 before any other value and ties two -1s at 0. Otherwise it ascends, 3
		// before 5.
		assertArrayEquals(new int[] {-1, 1, 0, -1}, new int[] {c(2, -1, 5), c(2, 5, -1), c(2, -1, -1), c(2, 3, 5)});
		assertEquals(-1, c(3, asList(new ScoredItem(1), new ScoredItem(9)), asList(new ScoredItem(2))));
		assertEquals(1, c(4, asList(new RankedCandidate(1), new RankedCandidate(9)), asList(new RankedCandidate(5))));
		assertEquals(-1, c(6, asList(new OrderedCandidate(1)), asList(new OrderedCandidate(2))));
		// Type 7 ranks a candidate with the first flag set after one with only the second flag
		// set, whatever the values.
		assertEquals(1, c(7, new MeasuredCandidate(true, false, 0, 0), new MeasuredCandidate(false, true, 9, 9)));
		// Type 8: the first candidate's flags pick the order of both values.
		MeasuredCandidate best = m(true, 5), other = new MeasuredCandidate(true, false, 3, 0);
		// The result is 1 in both argument orders, as the comment above says.
		assertEquals(1, c(8, best, other));
		assertEquals(1, c(8, other, best));
		assertEquals(1, c(8, new MeasuredCandidate(true, true, 1, 2), m(true, 1)));
		// Type 5: type-7 maxima, then sizes, then type-8 maxima.
		assertEquals(1, c(5, asList(m(true, 0)), asList(m(false, 9), m(false, 9))));
		// The type-7 maxima are equal, so the shorter list comes first.
		assertEquals(-1, c(5, asList(m(true, 0)), asList(m(true, 0), m(false, 0))));
		// Equal maxima and sizes, so type 8 on values 1 and 2 decides.
		assertEquals(-1, c(5, asList(m(true, 1)), asList(m(true, 2))));
		Sample s = new Sample(1, 9f), s2 = new Sample(2, 0f);
		// Types 9 and 10 order the same two samples in opposite ways.
		assertTrue(c(9, s, s2) == -1 && c(10, s, s2) == 1);
		// Type 11 is descending by count.
		assertEquals(-1, c(11, new CountedEntry(5), new CountedEntry(1)));
		assertEquals(-1, c(12, new WrappedEntry(new TimedEntry(1, 9)), new WrappedEntry(new TimedEntry(2, 0))));
		// Type 13 orders the same pair the opposite way from type 12 on its wrapped form.
		assertEquals(1, c(13, new TimedEntry(1, 9), new TimedEntry(2, 0)));
	}
}
