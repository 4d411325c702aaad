/*
 * Stand-in for the media player's offsets value: g and e are added to a listener's x and y.
 */
package app.batch;

public final class i_2 {
    public final int g;
    public final int e;

    public i_2(int g, int e) {
        this.g = g;
        this.e = e;
    }
}
