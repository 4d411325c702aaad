/*
 * Stand-in for the media player's listener value (e_2): passed along.
 */
package t;

public class e_2 {
}
