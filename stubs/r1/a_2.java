/*
 * Stand-in for the media player's timed cues: the cues (a), their start (b) and duration (c).
 */
package r1;

public final class a_2 {
    public final Object a;
    public final long b;
    public final long c;

    public a_2(Object a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
