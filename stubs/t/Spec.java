/*
 * Stand-in for a batch spec: how many items a batch has.
 */
package t;

public final class Spec {
    public final int count;

    public Spec(int count) {
        this.count = count;
    }
}
