/*
 * Stand-in for the media player's playback value handed to listeners: passed along.
 */
package t;

public class a0_2 {
}
