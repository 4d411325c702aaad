/*
 * Stand-in for the media player's precondition checks.
 */
package util;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
