/*
 * Stand-in for the media player's video frame size: passed along.
 */
package common;

public final class FrameSize {
}
