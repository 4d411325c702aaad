/*
 * Replacement for a library's function of two arguments.
 */
package a5;

public interface p_2 {
    Object h(Object first, Object second);
}
