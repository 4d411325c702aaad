/*
 * Stand-in for the media player's supplier: get() gives one value.
 */
package t2;

public interface h_2 {
    Object get();
}
