/*
 * Stand-in for the natural order of comparable values.
 */
package selection;

import comparison.OrderRule;

public final class Orders {
    public static final OrderRule DEFAULT_ORDER = new OrderRule(false);
}
