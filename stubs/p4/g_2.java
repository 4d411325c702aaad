/*
 * Replacement for a library's unit value.
 */
package p4;

public final class g_2 {
    public static final g_2 a = new g_2();
}
