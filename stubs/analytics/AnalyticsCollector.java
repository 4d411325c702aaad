/*
 * Stand-in for the media player's analytics collector: times events against a period and keeps
 * the last event it was asked to send.
 */
package analytics;

import app.batch.PlayerImpl;
import source.PeriodId;
import tracking.PeriodQueueTracker;

public final class AnalyticsCollector {
    public final PlayerImpl player;
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public EventTime sentTime;
    public int sentId;
    public Object sentEvent;

    public AnalyticsCollector(PlayerImpl player) {
        this.player = player;
    }

    public EventTime eventTimeFor(PeriodId periodId) {
        return new EventTime(periodId);
    }

    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        sentTime = eventTime;
        sentId = eventId;
        sentEvent = event;
    }
}
