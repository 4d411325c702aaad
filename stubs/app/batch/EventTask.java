/*
 * Stand-in for the media player's analytics event carrying decoder stats: keeps what it was
 * built with.
 */
package app.batch;

import analytics.EventTime;

public final class EventTask {
    public final EventTime eventTime;
    public final DecoderStats stats;
    public final int kind;

    public EventTask(EventTime eventTime, DecoderStats stats, int kind) {
        this.eventTime = eventTime;
        this.stats = stats;
        this.kind = kind;
    }
}
