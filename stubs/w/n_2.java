/*
 * Stand-in for the media player's clock.
 */
package w;

public class n_2 {
}
