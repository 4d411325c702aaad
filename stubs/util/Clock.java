/*
 * Stand-in for the media player's clock.
 */
package util;

public class Clock {
}
