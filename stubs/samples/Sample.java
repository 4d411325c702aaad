/*
 * Stand-in for a sample: its order and weight.
 */
package samples;

public final class Sample {
    public final int order;
    public final float weight;

    public Sample(int order, float weight) {
        this.order = order;
        this.weight = weight;
    }
}
