/*
 * Stand-in for a batch row: keeps the context attached to it.
 */
package t;

public final class Row {
    public p0.Context context;

    public void attach(p0.Context context) {
        this.context = context;
    }
}
