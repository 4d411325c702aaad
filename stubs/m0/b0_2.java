/*
 * Stand-in for the media player's media load data: its data type (a).
 */
package m0;

public final class b0_2 {
    public final int a;

    public b0_2(int a) {
        this.a = a;
    }
}
