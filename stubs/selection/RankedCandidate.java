/*
 * Stand-in for a comparable track candidate: ordered by its value.
 */
package selection;

public final class RankedCandidate implements Comparable<RankedCandidate> {
    public final int value;

    public RankedCandidate(int value) {
        this.value = value;
    }

    public int compareWith(RankedCandidate other) {
        return Integer.compare(value, other.value);
    }

    @Override
    public int compareTo(RankedCandidate other) {
        return compareWith(other);
    }
}
