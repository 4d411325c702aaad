/*
 * Stand-in for the media player's period queue tracker: the queue and the playing, reading and
 * current periods; keeps the timeline it was updated with.
 */
package tracking;

import app.batch.PlayerImpl;
import collect.ImmutableSequence;
import common.TimelinePeriod;
import source.PeriodId;

import java.util.List;

public final class PeriodQueueTracker {
    public List queue;
    public PeriodId playingPeriodId;
    public PeriodId readingPeriodId;
    public PeriodId currentPeriodId;
    public final TimelinePeriod period = new TimelinePeriod();
    public t.o0_2 timeline;

    /** The current period: the playing one. */
    public static PeriodId findCurrentPeriodId(PlayerImpl player, ImmutableSequence queue, PeriodId playingPeriodId,
            TimelinePeriod period) {
        return playingPeriodId;
    }

    public void update(t.o0_2 timeline) {
        this.timeline = timeline;
    }
}
