/*
 * Stand-in for the batch result builder: builds a result of the items added, in order.
 */
package u2;

import java.util.ArrayList;
import java.util.List;

public final class Builder {
    private final List<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }

    public Result build() {
        return new Result(items);
    }
}
