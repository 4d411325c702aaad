/*
 * Stand-in for a ranked entry: its rank and key.
 */
package ranking;

public final class RankedEntry {
    public final int rank;
    public final String key;

    public RankedEntry(int rank, String key) {
        this.rank = rank;
        this.key = key;
    }
}
