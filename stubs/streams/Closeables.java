/*
 * Replacement for a library's close helper, the same as v.g_2.c.
 */
package streams;

import java.io.Closeable;

public final class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        v.g_2.c(closeable, cause);
    }
}
