/*
 * Stand-in for the media player's listener state handed to renderers and listeners: its format.
 */
package app.batch;

public class i0_2 {
    public final t.o a;

    public i0_2(t.o a) {
        this.a = a;
    }
}
