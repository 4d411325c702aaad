/*
 * Stand-in for the media player's holder of one object (j).
 */
package android.support.v4.media;

public final class j_2 {
    public final Object j;

    public j_2(Object j) {
        this.j = j;
    }
}
