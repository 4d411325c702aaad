/*
 * Stand-in for the media player's source holder: its uid and the child timeline it was given.
 */
package app.batch;

import common.Timeline;

public final class SourceHolder implements SourceInfo {
    public final Object uid;
    public Timeline timeline;

    public SourceHolder(Object uid, Timeline timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }

    @Override
    public Object getUid() {
        return uid;
    }

    @Override
    public Timeline getTimeline() {
        return timeline;
    }
}
