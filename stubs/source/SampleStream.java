/*
 * Stand-in for the media player's sample stream.
 */
package source;

public class SampleStream {
}
