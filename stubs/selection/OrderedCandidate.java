/*
 * Stand-in for a track candidate ordered by its value.
 */
package selection;

public final class OrderedCandidate {
    public final int value;

    public OrderedCandidate(int value) {
        this.value = value;
    }

    public int compareWith(OrderedCandidate other) {
        return Integer.compare(value, other.value);
    }
}
