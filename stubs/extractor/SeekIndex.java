/*
 * Stand-in for the media player's seek map: its duration and whether it seeks.
 */
package extractor;

public class SeekIndex {
    private final long durationUs;
    private final boolean seekable;

    public SeekIndex(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    public long durationUs() {
        return durationUs;
    }

    public boolean isSeekable() {
        return seekable;
    }
}
