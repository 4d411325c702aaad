/*
 * Stand-in for the media player's unseekable seek map of a given duration.
 */
package extractor;

public final class UnseekableIndex extends SeekIndex {
    public UnseekableIndex(long durationUs) {
        super(durationUs, false);
    }
}
