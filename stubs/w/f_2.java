/*
 * Stand-in for the media player's listener event: b applies it to one listener.
 */
package w;

public interface f_2 {
    void b(Object listener);
}
