/*
 * Stand-in for the media player's renderer capabilities.
 */
package app.batch;

public interface o1_2 {
}
