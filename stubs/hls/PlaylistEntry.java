/*
 * Stand-in for the media player's playlist entry: its URL.
 */
package hls;

import android.net.Uri;

public final class PlaylistEntry {
    public final Uri url;

    public PlaylistEntry(Uri url) {
        this.url = url;
    }
}
