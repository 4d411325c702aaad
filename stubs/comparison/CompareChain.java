/*
 * Stand-in for a comparison chain: the first non-zero comparison decides the result.
 */
package comparison;

import java.util.Comparator;

public final class CompareChain {
    private final int result;

    private CompareChain(int result) {
        this.result = result;
    }

    public static CompareChain startWith(int result) {
        return new CompareChain(result);
    }

    public CompareChain compareInts(int first, int second) {
        return result != 0 ? this : new CompareChain(Integer.compare(first, second));
    }

    public CompareChain compareWith(Object first, Object second, Comparator order) {
        // result() returns the comparator's raw value, not only -1, 0 or 1.
        return result != 0 ? this : new CompareChain(order.compare(first, second));
    }

    public int result() {
        return result;
    }
}
