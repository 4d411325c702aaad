/*
 * Stand-in for the media player's timeline: its window and period counts, and the lookup of a
 * period by its uid.
 */
package common;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract common.TimelinePeriod getPeriodByUid(Object uid, common.TimelinePeriod period);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
