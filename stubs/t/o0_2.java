/*
 * Stand-in for the media player's timeline: its window and period counts, and the lookup of a
 * period by its uid.
 */
package t;

public abstract class o0_2 {
    public abstract int h();

    public abstract int o();

    public abstract common.TimelinePeriod getPeriodByUid(Object uid, common.TimelinePeriod period);

    public final boolean isEmpty() {
        return h() == 0;
    }
}
