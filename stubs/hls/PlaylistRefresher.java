/*
 * Stand-in for the media player's playlist refresh callback: holds the playlist source.
 */
package hls;

import util.Holder;

public final class PlaylistRefresher {
    public final Holder holder;

    public PlaylistRefresher(Holder holder) {
        this.holder = holder;
    }
}
