/*
 * Stand-in for the media player's track event data: passed along.
 */
package render;

public final class TrackInfo {
}
