/*
 * Stand-in for the media player's analytics event time: passed along.
 */
package b0;

public class a_2 {
}
