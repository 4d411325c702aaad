/*
 * Stand-in for an order of comparable values, natural or reversed.
 */
package comparison;

import java.util.Comparator;

public final class OrderRule implements Comparator<Object> {
    private final boolean reversed;

    public OrderRule(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public int compare(Object first, Object second) {
        return reversed ? ((Comparable) second).compareTo(first) : ((Comparable) first).compareTo(second);
    }

    public OrderRule reverse() {
        return new OrderRule(!reversed);
    }
}
