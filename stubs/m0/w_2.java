/*
 * Stand-in for the media player's load event info: passed along.
 */
package m0;

public class w_2 {
}
