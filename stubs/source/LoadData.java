/*
 * Stand-in for the media player's load data: passed along.
 */
package source;

public final class LoadData {
}
