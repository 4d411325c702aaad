/*
 * Stand-in for the media player's extractor output: passed along.
 */
package u0;

public final class o {
}
