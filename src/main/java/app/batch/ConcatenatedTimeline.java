/*
 * Joins several timelines into one by giving each child a starting window offset and period
 * offset, so a combined index maps to a child and back. Totals are sums over the children, and
 * each child's uid maps to its position for lookup.
 */
package app.batch;


import java.util.ArrayList;
import java.util.HashMap;
import common.Timeline;
import util.Util;

public final class ConcatenatedTimeline extends AbstractConcatenatedTimeline {
    public final Timeline[] timelines;
    public final Object[] uids;
    public final int[] windowOffsets;
    public final int[] periodOffsets;
    public final HashMap uidToIndex;
    public final int windowCount;
    public final int periodCount;

    /**
     * Pulls each SourceInfo's timeline and uid in list order, so the two arrays line up index by
     * index.
     */
    public ConcatenatedTimeline(ArrayList sources, m0.a1_2 shuffleOrder) {
        this(toTimelines(sources), toUids(sources), shuffleOrder);
    }

    private static Timeline[] toTimelines(ArrayList sources) {
        Timeline[] timelines = new Timeline[sources.size()];
        for (int index = 0; index < sources.size(); index++) {
            timelines[index] = ((SourceInfo) sources.get(index)).getTimeline();
        }
        return timelines;
    }

    private static Object[] toUids(ArrayList sources) {
        Object[] uids = new Object[sources.size()];
        for (int index = 0; index < sources.size(); index++) {
            uids[index] = ((SourceInfo) sources.get(index)).getUid();
        }
        return uids;
    }

    public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, m0.a1_2 shuffleOrder) {
        super(shuffleOrder);
        int size = timelines.length;
        this.timelines = timelines;
        windowOffsets = new int[size];
        periodOffsets = new int[size];
        this.uids = uids;
        uidToIndex = new HashMap();
        // Each offset is the running total before that child is added. With children of 2 and 3
        // windows and of 4 and 1 periods, windowOffsets becomes [0, 2], periodOffsets [0, 4], and
        // both totals end at 5.
        int period = 0;
        int window = 0;
        int index = 0;
        for (Timeline timeline : timelines) {
            this.timelines[index] = timeline;
            periodOffsets[index] = period;
            windowOffsets[index] = window;
            period += timeline.getPeriodCount();
            window += this.timelines[index].getWindowCount();
            // A duplicate uid keeps the last index, since a later put overwrites the earlier one.
            uidToIndex.put(uids[index], index);
            ++index;
        }
        periodCount = period;
        windowCount = window;
    }

    @Override
    public final int getWindowCount() {
        return windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return periodCount;
    }

    @Override
    public final Timeline getTimelineByChildIndex(int childIndex) {
        return timelines[childIndex];
    }

    @Override
    public final int getChildIndexByChildUid(Object childUid) {
        Integer value = (Integer) uidToIndex.get(childUid);
        // An unknown uid yields -1 rather than throwing.
        return value == null ? -1 : value;
    }

    @Override
    public final int getChildIndexByWindowIndex(int windowIndex) {
        return Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
    }

    @Override
    public final int getChildIndexByPeriodIndex(int periodIndex) {
        return Util.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
    }

    @Override
    public final int getFirstWindowIndexByChildIndex(int childIndex) {
        return windowOffsets[childIndex];
    }

    @Override
    public final int getFirstPeriodIndexByChildIndex(int childIndex) {
        return periodOffsets[childIndex];
    }

    @Override
    public final Object getChildUidByChildIndex(int childIndex) {
        return uids[childIndex];
    }
}
