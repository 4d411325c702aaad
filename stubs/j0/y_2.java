/*
 * Stand-in for the media player's decoder score provider: a scores one decoder.
 */
package j0;

public interface y_2 {
    int a(Object decoder);
}
