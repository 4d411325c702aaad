/*
 * Stand-in for the media player's default bandwidth values: read, not used.
 */
package u2;

public class r0_2 {
}
