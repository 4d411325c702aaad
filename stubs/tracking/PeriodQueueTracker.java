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
import common.Timeline;

public final class PeriodQueueTracker {
    public List queue;
    public PeriodId playingPeriodId;
    public PeriodId readingPeriodId;
    public PeriodId currentPeriodId;
    public final TimelinePeriod period = new TimelinePeriod();
    public Timeline timeline;

    /** The current period: the playing one. */
    public static PeriodId findCurrentPeriodId(PlayerImpl player, ImmutableSequence queue, PeriodId playingPeriodId,
            TimelinePeriod period) {
        return playingPeriodId;
    }

    public void update(Timeline timeline) {
        this.timeline = timeline;
    }
}
