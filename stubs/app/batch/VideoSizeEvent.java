/*
 * Stand-in for the media player's video size event: keeps the frame size.
 */
package app.batch;

import common.FrameSize;

public final class VideoSizeEvent {
    public final FrameSize size;

    public VideoSizeEvent(FrameSize size) {
        this.size = size;
    }
}
