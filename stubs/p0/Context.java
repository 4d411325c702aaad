/*
 * Stand-in for the batch context: attached to rows and items.
 */
package p0;

public final class Context {
}
