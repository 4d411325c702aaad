/*
 * Replacement for a library's function of one argument.
 */
package a5;

public interface l_2 {
    Object b(Object input);
}
