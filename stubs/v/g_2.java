/*
 * Replacement for a library's close helper: closes after a failure without hiding it, the close's
 * own failure being added to it as suppressed.
 */
package v;

import java.io.Closeable;

public final class g_2 {
    public static void c(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closing) {
            cause.addSuppressed(closing);
        }
    }
}
