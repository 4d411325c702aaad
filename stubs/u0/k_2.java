/*
 * Stand-in for the media player's extractors factory: built, not used.
 */
package u0;

public class k_2 {
}
