/*
 * Stand-in for the start of a comparison chain: nothing decided yet.
 */
package comparison;

public final class CompareChains {
    public static final CompareChain START = CompareChain.startWith(0);
}
