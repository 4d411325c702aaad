/*
 * Stand-in for the batch step: accept takes one row.
 */
package w;

public interface Step {
    void accept(Object row);
}
