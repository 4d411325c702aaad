/*
 * Stand-in for the media player's seek timestamp converter: e maps a time to a target.
 */
package u0;

public interface e_2 {
    long e(long timeUs);
}
