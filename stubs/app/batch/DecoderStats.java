/*
 * Stand-in for the media player's decoder counters: only its monitor is used.
 */
package app.batch;

public final class DecoderStats {
}
