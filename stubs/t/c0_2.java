/*
 * Stand-in for the media player's listener value (c0_2): passed along.
 */
package t;

public class c0_2 {
}
