/*
 * Stand-in for a wrapper around a timeline entry.
 */
package timeline;

public final class WrappedEntry {
    public final TimedEntry entry;

    public WrappedEntry(TimedEntry entry) {
        this.entry = entry;
    }
}
