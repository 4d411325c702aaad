/*
 * Stand-in for the media player's encoded cue sample: its time and data.
 */
package r1;

public final class g_2 {
    public final long timeUs;
    public final Object data;

    public g_2(long timeUs, Object data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
