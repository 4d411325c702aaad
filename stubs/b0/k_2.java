/*
 * Stand-in for the media player's analytics listener state: the fields listener events set.
 */
package b0;

public final class k_2 {
    public t.f0_2 n;
    public int x;
    public int y;
    public int v;
}
