/*
 * Replacement for a library's null-safe equality.
 */
package b5;

import java.util.Objects;

public final class h_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
