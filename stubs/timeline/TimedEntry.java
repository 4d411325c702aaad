/*
 * Stand-in for a timeline entry: its position and timestamp.
 */
package timeline;

public final class TimedEntry {
    public final int position;
    public final long timestamp;

    public TimedEntry(int position, long timestamp) {
        this.position = position;
        this.timestamp = timestamp;
    }
}
