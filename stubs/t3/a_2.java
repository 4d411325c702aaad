/*
 * Stand-in for the media player's extra renderer: keeps its source and does nothing.
 */
package t3;

import app.batch.Renderer;
import common.Timeline;
import common.Format;
import source.SampleStream;
import util.Clock;

public final class a_2 implements Renderer {
    public final b_2 source;

    public a_2(b_2 source) {
        this.source = source;
    }

    @Override public app.batch.a1_2 A() { return null; }
    @Override public void C(int index, b0.m_2 formats, Clock clock) {}
    @Override public app.batch.t1_2 D() { return null; }
    @Override public void F(Timeline timeline) {}
    @Override public boolean b() { return false; }
    @Override public boolean c() { return false; }
    @Override public int d() { return 0; }
    @Override public void f() {}
    @Override public boolean g() { return false; }
    @Override public String getName() { return null; }
    @Override public void k(long positionUs, long elapsedRealtimeUs) {}
    @Override public void n() {}
    @Override public SampleStream o() { return null; }
    @Override public int p() { return 0; }
    @Override public void r() {}
    @Override public void reset() {}
    @Override public void s(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, m0.e0_2 mediaId) {}
    @Override public void start() {}
    @Override public void t(app.batch.u1_2 configuration, Format[] formats, SampleStream stream, boolean positionResetRequired,
            boolean joining, long positionUs, long offsetUs, m0.e0_2 mediaId) {}
    @Override public void u() {}
    @Override public long v() { return 0; }
    @Override public void w(long offsetUs) {}
    @Override public boolean x() { return false; }
}
