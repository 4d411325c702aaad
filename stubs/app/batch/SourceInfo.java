/*
 * Stand-in for the media player's source info: a source's uid (a) and its timeline (b).
 */
package app.batch;

import common.Timeline;

public interface SourceInfo {
    Object getUid();

    Timeline getTimeline();
}
