/*
 * Stand-in for the media player's value provider: supplies one value.
 */
package util;

public interface ValueProvider {
    Object provide();
}
