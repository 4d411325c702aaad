/*
 * Stand-in for the media player's consumer: accept takes one value.
 */
package w;

public interface c_2 {
    void accept(Object value);
}
