/*
 * Stand-in for the media player's playlist bundle: its pending flag, and keeps the loads asked.
 */
package playlist;

import android.net.Uri;

public final class PlaylistBundle {
    public boolean loadPending;
    public Boolean loadedWith;
    public Uri loadedNow;

    public void loadPlaylist(boolean allowDeferral) {
        loadedWith = allowDeferral;
    }

    public void loadPlaylistNow(Uri url) {
        loadedNow = url;
    }
}
