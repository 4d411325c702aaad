/*
 * Stand-in for the media player's concatenated timeline base: the subclass maps combined indexes
 * and uids to its children; a period uid is a Pair of the child's uid and the child's period uid.
 */
package app.batch;

import android.util.Pair;

import common.TimelinePeriod;
import common.Timeline;

public abstract class AbstractConcatenatedTimeline extends Timeline {
    public final m0.a1_2 shuffleOrder;

    public AbstractConcatenatedTimeline(m0.a1_2 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
    }

    public abstract Timeline getTimelineByChildIndex(int childIndex);

    public abstract int getChildIndexByChildUid(Object childUid);

    public abstract int getChildIndexByWindowIndex(int windowIndex);

    public abstract int getChildIndexByPeriodIndex(int periodIndex);

    public abstract int getFirstWindowIndexByChildIndex(int childIndex);

    public abstract int getFirstPeriodIndexByChildIndex(int childIndex);

    public abstract Object getChildUidByChildIndex(int childIndex);

    @Override
    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        Pair pair = (Pair) uid;
        return getTimelineByChildIndex(getChildIndexByChildUid(pair.first)).getPeriodByUid(pair.second, period);
    }
}
