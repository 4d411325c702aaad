/*
 * Stand-in for a batch item: keeps what it was built with.
 */
package p0;

public final class Item {
    public final int batchIndex;
    public final t.Spec spec;
    public final int index;
    public final Context context;
    public final int id;

    public Item(int batchIndex, t.Spec spec, int index, Context context, int id) {
        this.batchIndex = batchIndex;
        this.spec = spec;
        this.index = index;
        this.context = context;
        this.id = id;
    }
}
