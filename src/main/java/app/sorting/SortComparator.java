/*
 * One Comparator class whose type, fixed at construction, selects which ordering compare applies.
 * Each case casts both arguments to the type it expects, so a comparator used on the wrong
 * elements throws ClassCastException. Some cases compare lists by their first or largest element,
 * and case 5 builds its own type 7 and type 8 comparators to pick those maxima.
 */
package app.sorting;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import selection.Orders;

import samples.Sample;

import comparison.OrderRule;
import comparison.CompareChain;
import comparison.CompareChains;

public final class SortComparator implements Comparator {
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }
    @Override
    public int compare(Object obj, Object obj2) {
        switch (type) {
            case 0:
                ranking.RankedEntry entry = (ranking.RankedEntry) obj;
                ranking.RankedEntry entry2 = (ranking.RankedEntry) obj2;
                int comparison = Integer.compare(entry.rank, entry2.rank);
                // Sorts ascending by rank, and equal ranks fall back to key order; for example,
                // two entries of rank 2 with keys a and b put a before b.
                return comparison == 0 ? entry.key.compareTo(entry2.key) : comparison;
            case 1:
                // The arguments are swapped, so higher priority sorts first.
                return ((items.PriorityItem) obj2).priority - ((items.PriorityItem) obj).priority;
            case 2:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                int value = num.intValue();
                // -1 always sorts before any other value: (-1, 5) gives -1, (5, -1) gives 1 and
                // (-1, -1) gives 0, while other pairs sort ascending.
                if (value == -1) {
                    return num2.intValue() != -1 ? -1 : 0;
                }
                if (num2.intValue() == -1) {
                    return 1;
                }
                return num.intValue() - num2.intValue();
            case 3:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Both lists must be non-empty, because get(0) throws on an empty list.
                return Integer.compare(((selection.ScoredItem) list.get(0)).score, ((selection.ScoredItem) list2.get(0)).score);
            case 4:
                // Both lists must be non-empty, because Collections.max throws on an empty one.
                return ((selection.RankedCandidate) Collections.max((List) obj)).compareWith((selection.RankedCandidate) Collections.max((List) obj2));
            case 5:
                List list3 = (List) obj;
                List list4 = (List) obj2;
                // Compares the type-7 maxima first, then the list sizes, then the type-8 maxima;
                // each later step decides only when all earlier ones tie.
                return CompareChain.startWith(selection.MeasuredCandidate.compareCandidates((selection.MeasuredCandidate) Collections.max(list3, new SortComparator(7)), (selection.MeasuredCandidate) Collections.max(list4, new SortComparator(7)))).compareInts(list3.size(), list4.size()).compareWith((selection.MeasuredCandidate) Collections.max(list3, new SortComparator(8)), (selection.MeasuredCandidate) Collections.max(list4, new SortComparator(8)), new SortComparator(8)).result();
            case 6:
                return ((selection.OrderedCandidate) ((List) obj).get(0)).compareWith((selection.OrderedCandidate) ((List) obj2).get(0));
            case 7:
                return selection.MeasuredCandidate.compareCandidates((selection.MeasuredCandidate) obj, (selection.MeasuredCandidate) obj2);
            case 8:
                selection.MeasuredCandidate candidate = (selection.MeasuredCandidate) obj;
                selection.MeasuredCandidate candidate2 = (selection.MeasuredCandidate) obj2;
                boolean primaryMatch = candidate.primaryMatch;
                int secondaryValue = candidate.secondaryValue;
                // The order for both fields depends only on the first candidate's flags. It is the
                // default order when primaryMatch and secondaryMatch both hold and reversed
                // otherwise, so swapping the arguments can change the result.
                OrderRule order = primaryMatch && candidate.secondaryMatch ? Orders.DEFAULT_ORDER : Orders.DEFAULT_ORDER.reverse();
                return CompareChains.START.compareWith(candidate.primaryValue, candidate2.primaryValue, order).compareWith(secondaryValue, candidate2.secondaryValue, order).result();
            case 9:
                Sample sample = (Sample) obj;
                Sample sample2 = (Sample) obj2;
                return sample.order - sample2.order;
            case 10:
                Sample sample3 = (Sample) obj;
                Sample sample4 = (Sample) obj2;
                return Float.compare(sample3.weight, sample4.weight);
            case 11:
                // The arguments are swapped, so larger counts come first.
                return Integer.compare(((entries.CountedEntry) obj2).count, ((entries.CountedEntry) obj).count);
            case 12:
                timeline.WrappedEntry wrapped = (timeline.WrappedEntry) obj;
                timeline.WrappedEntry wrapped2 = (timeline.WrappedEntry) obj2;
                return Integer.compare(wrapped.entry.position, wrapped2.entry.position);
            default:
                // Every type outside 0 to 12 lands here and orders by timestamp, smallest first.
                timeline.TimedEntry timed = (timeline.TimedEntry) obj;
                timeline.TimedEntry timed2 = (timeline.TimedEntry) obj2;
                return Long.compare(timed.timestamp, timed2.timestamp);
        }
    }
}
