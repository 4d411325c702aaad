/*
 * Stand-in for the media player's extra renderer source: the arguments (i) of the default
 * renderers factory.
 */
package t3;

public final class b_2 {
    public final Object i;

    public b_2(Object i) {
        this.i = i;
    }
}
