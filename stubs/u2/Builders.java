/*
 * Stand-in for the batch result builders: create gives an empty builder.
 */
package u2;

public final class Builders {
    public static Builder create() {
        return new Builder();
    }
}
