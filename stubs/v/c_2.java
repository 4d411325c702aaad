/*
 * Stand-in for the media player's listener value (v.c_2): passed along.
 */
package v;

public class c_2 {
}
