/*
 * Stand-in for the media player's cue consumer: keeps the cues it received.
 */
package u2;

public final class z_2 {
    public r1.a_2 received;

    public void a(r1.a_2 cues) {
        received = cues;
    }
}
