/*
 * Defines the operations each renderer exposes, among them enabling with formats, a stream and
 * position offsets through t, replacing the stream through s, and stepping with k, which may throw
 * p_2.
 */
package app.batch;

import app.batch.a1_2;
import app.batch.o1_2;
import app.batch.p_2;
import app.batch.t1_2;
import app.batch.u1_2;
import common.Timeline;
import common.Format;
import source.SampleStream;
import util.Clock;

public interface Renderer extends o1_2 {
    /**
     * G, q and release do nothing by default, so an implementer overrides only those it needs.
     */
    default void G(float currentSpeed, float targetSpeed){}
    default void q(){}
    default void release(){}
    a1_2 A();
    void C(int index, b0.m_2 formats, Clock clock);
    t1_2 D();
    void F(Timeline timeline);
    boolean b();
    boolean c();
    int d();
    void f();
    boolean g();
    String getName();
    void k(long positionUs, long elapsedRealtimeUs) throws p_2;
    void n();
    SampleStream o();
    int p();
    void r();
    void reset();
    void s(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, m0.e0_2 mediaId);
    void start();
    void t(u1_2 configuration, Format[] formats, SampleStream stream, boolean positionResetRequired, boolean joining, long positionUs, long offsetUs, m0.e0_2 mediaId);
    void u() throws com.google.crypto.tink.shaded.protobuf.o;
    long v();
    void w(long offsetUs);
    boolean x();
}
