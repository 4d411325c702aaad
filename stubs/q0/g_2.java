/*
 * Stand-in for the media player's cue encoder: k packs cues and their duration.
 */
package q0;

public final class g_2 {
    public static Object k(Object cues, long durationUs) {
        return new Object[] {cues, durationUs};
    }
}
