/*
 * Stand-in for the media player's playback state: timeline, playing period, requested position
 * and where the last discontinuity started.
 */
package app.batch;

import source.PeriodId;
import common.Timeline;

public final class PlaybackState {
    public final Timeline timeline;
    public final PeriodId periodId;
    public final long requestedPositionUs;
    public final long discontinuityStartUs;

    public PlaybackState(Timeline timeline, PeriodId periodId, long requestedPositionUs, long discontinuityStartUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.discontinuityStartUs = discontinuityStartUs;
    }
}
