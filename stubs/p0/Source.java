/*
 * Stand-in for the batch source: build makes one batch of a spec.
 */
package p0;

public interface Source {
    u2.Result build(int batchIndex, t.Spec spec, int[] randoms);
}
