/*
 * Stand-in for the media player: the state a playback-info update touches; updatePlaybackInfo
 * takes the new state and keeps what else it received.
 */
package app.batch;

import analytics.AnalyticsCollector;
import common.TimelinePeriod;
import util.ListenerSet;

import java.util.List;
import common.Timeline;

public final class PlayerImpl {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    public PlaybackState playbackInfo;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public List sourceHolders;
    public final TimelinePeriod period = new TimelinePeriod();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector(this);
    public final ListenerSet listeners = new ListenerSet();

    public int updateReason;
    public boolean updateDiscontinuity;
    public int updateDiscontinuityReason;
    public long updatePositionUs;
    public int updateMediaItemReason;
    public boolean updateRepeat;

    /**
     * Only stores the arguments: it sends no events to listeners, unlike the media player's own
     * update, which reports the changes to them.
     */
    public void updatePlaybackInfo(PlaybackState info, int reason, boolean discontinuity, int discontinuityReason,
            long positionUs, int mediaItemReason, boolean repeat) {
        playbackInfo = info;
        updateReason = reason;
        updateDiscontinuity = discontinuity;
        updateDiscontinuityReason = discontinuityReason;
        updatePositionUs = positionUs;
        updateMediaItemReason = mediaItemReason;
        updateRepeat = repeat;
    }

    public Timeline currentTimeline() {
        return playbackInfo.timeline;
    }
}
