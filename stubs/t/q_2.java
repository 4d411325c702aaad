/*
 * Stand-in for the media player's seek position holder: passed along.
 */
package t;

public final class q_2 {
}
