/*
 * Replacement for a library's function of no arguments.
 */
package a5;

public interface a_2 {
    Object c();
}
