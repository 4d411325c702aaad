/*
 * Joins several timelines into one by giving each child a starting window offset and period
 * offset, so a combined index maps to a child and back. Totals are sums over the children, and
 * each child's uid maps to its position for lookup.
 */
package app.batch;

import app.batch.a_2;
import app.batch.f1_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConcatenatedTimeline extends a_2 {
    public final t.o0_2[] timelines;
    public final Object[] uids;
    public final int[] windowOffsets;
    public final int[] periodOffsets;
    public final HashMap uidToIndex;
    public final int windowCount;
    public final int periodCount;

    /**
     * Pulls each f1_2's timeline and uid in list order, so the two arrays line up index by index.
     */
    public ConcatenatedTimeline(ArrayList core, m0.a1_2 payload) {
        this(toTimelines(core), toUids(core), payload);
    }

    private static t.o0_2[] toTimelines(ArrayList audio) {
        t.o0_2[] timelines = new t.o0_2[audio.size()];
        for (int index = 0; index < audio.size(); index++) {
            timelines[index] = ((f1_2) audio.get(index)).b();
        }
        return timelines;
    }

    private static Object[] toUids(ArrayList core) {
        Object[] uids = new Object[core.size()];
        for (int index = 0; index < core.size(); index++) {
            uids[index] = ((f1_2) core.get(index)).a();
        }
        return uids;
    }

    public ConcatenatedTimeline(t.o0_2[] timelines, Object[] uids, m0.a1_2 payload) {
        super(payload);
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
        for (t.o0_2 timeline : timelines) {
            this.timelines[index] = timeline;
            periodOffsets[index] = period;
            windowOffsets[index] = window;
            period += timeline.o();
            window += this.timelines[index].h();
            // A duplicate uid keeps the last index, since a later put overwrites the earlier one.
            uidToIndex.put(uids[index], index);
            ++index;
        }
        periodCount = period;
        windowCount = window;
    }

    @Override
    public final int h() {
        return windowCount;
    }

    @Override
    public final int o() {
        return periodCount;
    }

    @Override
    public final t.o0_2 y(int length) {
        return timelines[length];
    }

    @Override
    public final int q(Object given) {
        Integer value = (Integer) uidToIndex.get(given);
        // An unknown uid yields -1 rather than throwing.
        return value == null ? -1 : value;
    }

    @Override
    public final int r(int audio) {
        return w.s_2.e(windowOffsets, audio + 1, false, false);
    }

    @Override
    public final int s(int write) {
        return w.s_2.e(periodOffsets, write + 1, false, false);
    }

    @Override
    public final int u(int packet) {
        return windowOffsets[packet];
    }

    @Override
    public final int v(int offset) {
        return periodOffsets[offset];
    }

    @Override
    public final Object t(int slot) {
        return uids[slot];
    }
}
