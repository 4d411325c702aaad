/*
 * Stand-in for the media player's data source factory: keeps its int.
 */
package app.batch;

public final class y1_2 {
    public final int value;

    public y1_2(int value) {
        this.value = value;
    }
}
