/*
 * Stand-in for the media player's source holder: its uid and the child timeline it was given.
 */
package app.batch;

public final class SourceHolder implements f1_2 {
    public final Object uid;
    public t.o0_2 timeline;

    public SourceHolder(Object uid, t.o0_2 timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }

    @Override
    public Object a() {
        return uid;
    }

    @Override
    public t.o0_2 b() {
        return timeline;
    }
}
