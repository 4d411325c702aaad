/*
 * Attaches one shared context to incoming rows and builds batch results, one item per entry of the
 * spec.
 */
package app.batch;

public final class BatchBuilder implements w.Step, p0.Source {
    public final p0.Context context;

    public BatchBuilder(p0.Context context) {
        this.context = context;
    }

    @Override
    public void accept(Object ctxObj) {
        // Any object that is not a t.Row throws ClassCastException here.
        var rt = (t.Row) ctxObj;
        rt.attach(context);
    }

    @Override
    public u2.Result build(int batchIndex, t.Spec spec, int[] randoms) {
        u2.Builder builder = u2.Builders.create();
        // The randoms array needs at least spec.count entries, or indexing throws; a count of zero
        // gives an empty build.
        for (int i = 0; i < spec.count; i++) {
            int id = randoms[i];
            builder.add(new p0.Item(batchIndex, spec, i, context, id));
        }
        return builder.build();
    }
}
