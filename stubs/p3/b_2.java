/*
 * Stand-in for the media player's data source value (p3.b_2): keeps its int.
 */
package p3;

public final class b_2 {
    public final int value;

    public b_2(int value) {
        this.value = value;
    }
}
