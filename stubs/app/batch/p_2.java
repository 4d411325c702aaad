/*
 * Stand-in for the media player's playback exception.
 */
package app.batch;

public class p_2 extends Exception {
}
