/*
 * Stand-in for the media player's stream info: sample rate (e) and total samples (j).
 */
package u0;

public final class q_2 {
    public final int e;
    public final long j;

    public q_2(int e, long j) {
        this.e = e;
        this.j = j;
    }
}
