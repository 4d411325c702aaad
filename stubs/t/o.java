/*
 * Stand-in for the media player's format: its sample MIME type (m) and a playback value (K).
 */
package t;

public final class o {
    public final String m;
    public final a0_2 K;

    public o(String m, a0_2 K) {
        this.m = m;
        this.K = K;
    }
}
