/*
 * Replacement for a library's string helper: V gives the first count characters.
 */
package g5;

public final class b_2 {
    public static String V(String text, int count) {
        return text.substring(0, Math.min(count, text.length()));
    }
}
