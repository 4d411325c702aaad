/*
 * Stand-in for the media player's renderers factory: builds the renderers for a player.
 */
package app.batch;

import android.os.Handler;

public interface v1_2 {
    Renderer[] n(Handler handler, i0_2 video, i0_2 audio, i0_2 text, i0_2 metadata);
}
