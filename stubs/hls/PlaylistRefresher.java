/*
 * Stand-in for the media player's playlist refresh callback: holds the playlist source.
 */
package hls;

public final class PlaylistRefresher {
    public final android.support.v4.media.j_2 holder;

    public PlaylistRefresher(android.support.v4.media.j_2 holder) {
        this.holder = holder;
    }
}
