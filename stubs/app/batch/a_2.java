/*
 * Stand-in for the media player's concatenated timeline base: the subclass maps combined indexes
 * and uids to its children; a period uid is a Pair of the child's uid and the child's period uid.
 */
package app.batch;

import android.util.Pair;

import common.TimelinePeriod;

public abstract class a_2 extends t.o0_2 {
    public final m0.a1_2 shuffleOrder;

    public a_2(m0.a1_2 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
    }

    public abstract t.o0_2 y(int childIndex);

    public abstract int q(Object childUid);

    public abstract int r(int windowIndex);

    public abstract int s(int periodIndex);

    public abstract int u(int childIndex);

    public abstract int v(int childIndex);

    public abstract Object t(int childIndex);

    @Override
    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        Pair pair = (Pair) uid;
        return y(q(pair.first)).getPeriodByUid(pair.second, period);
    }
}
