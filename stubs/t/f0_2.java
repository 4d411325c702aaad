/*
 * Stand-in for the media player's listener value (f0_2): passed along.
 */
package t;

public class f0_2 {
}
