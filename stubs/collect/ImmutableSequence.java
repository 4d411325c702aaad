/*
 * Stand-in for the media player's immutable list: a copy that can't be changed.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;

public final class ImmutableSequence extends AbstractList {
    private final Object[] items;

    private ImmutableSequence(Object[] items) {
        this.items = items;
    }

    public static ImmutableSequence copyOf(Collection items) {
        return new ImmutableSequence(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
