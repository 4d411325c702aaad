/*
 * Stand-in for an entry with a count.
 */
package entries;

public final class CountedEntry {
    public final int count;

    public CountedEntry(int count) {
        this.count = count;
    }
}
