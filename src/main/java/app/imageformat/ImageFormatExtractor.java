/*
 * Wraps one image reader chosen at construction and forwards every reader call to it unchanged;
 * kind and the wrapped reader are fixed once built. The two-argument constructor picks a BMP
 * reader for kind 1 and a PNG reader for any other kind, ignoring marker, while the one-argument
 * constructor always sets kind 2.
 */
package app.imageformat;

import java.io.IOException;

import t.q_2;

import u0.m_2;
import u0.n_2;
import u0.o;
import u0.z_2;

/** Reads a single image: kind 0 is PNG, kind 1 is BMP and kind 2 is JPEG. */
public final class ImageFormatExtractor implements m_2 {
    public final int kind;
    public final m_2 delegate;

    public ImageFormatExtractor(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new z_2(0x424D, 2, "image/bmp");
                return;
            default:
                this.delegate = new z_2(0x8950, 2, "image/png");
                return;
        }
    }

    private void noOp() {}

    private void doNothing() {}

    /**
     * Bit 0 of flags picks the JPEG signature reader; without that bit the wrapped reader is a
     * c1.a_2.
     */
    public ImageFormatExtractor(int flags) { this.kind = 2; this.delegate = (flags & 1) != 0 ? new z_2(0xFFD8, 2, "image/jpeg") : new c1.a_2(); }
    @Override public boolean c(n_2 input) { return delegate.c(input); }
    @Override public void g(o output) { delegate.g(output); }
    @Override public void e(long position, long time) { delegate.e(position, time); }
    @Override public int l(n_2 input, q_2 seek) throws IOException { return delegate.l(input, seek); }
    @Override public void release() {
        // Only the JPEG variant releases its delegate.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                delegate.release();
                break;
        }
    }
}
