/*
 * Stand-in for the media player's playlist source: its playlist tracker.
 */
package hls;

public final class PlaylistSource {
    public final PlaylistTracker tracker = new PlaylistTracker();
}
