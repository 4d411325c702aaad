/*
 * Stand-in for the media player's playlist tracker: the playlist bundles by URL.
 */
package hls;

import java.util.HashMap;

public final class PlaylistTracker {
    public final HashMap bundles = new HashMap();
}
