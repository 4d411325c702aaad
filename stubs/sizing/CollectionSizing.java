/*
 * Replacement for a library's hash-collection sizing: the capacity that holds count entries
 * without a resize at the default load factor.
 */
package sizing;

public final class CollectionSizing {
    public static int capacityFor(int count) {
        return count < 3 ? count + 1 : (int) (count / 0.75f + 1.0f);
    }
}
