/*
 * Stand-in for the media player's progressive media period: the state preparation sets; keeps
 * whether finishPrepare was called, and its listener keeps the refreshed source info.
 */
package source;

import extractor.SeekIndex;

import java.util.Arrays;
import java.util.List;

public final class ProgressivePeriod {
    public SeekIndex seekIndex;
    public Object streamHeaders;
    public long durationUs;
    public boolean live;
    public boolean lengthKnown;
    public int dataType;
    public boolean prepared;
    public boolean prepareFinished;
    public final Listener listener = new Listener();

    public void finishPrepare() {
        prepareFinished = true;
    }

    public static final class Listener {
        public List<Object> refreshed;

        public void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live) {
            refreshed = Arrays.asList(durationUs, seekable, live);
        }
    }
}
