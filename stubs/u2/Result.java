/*
 * Stand-in for a batch result: its items.
 */
package u2;

import java.util.ArrayList;
import java.util.List;

public final class Result {
    public final List<Object> items;

    Result(List<Object> items) {
        this.items = new ArrayList<>(items);
    }
}
