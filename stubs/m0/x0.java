/*
 * Stand-in for the media player's sample stream.
 */
package m0;

public class x0 {
}
