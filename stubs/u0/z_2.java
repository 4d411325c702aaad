/*
 * Stand-in for the media player's single-image reader: sniffs a file by its leading signature
 * bytes; keeps what the other calls received, and a read ends the input (-1).
 */
package u0;

public class z_2 implements m_2 {
    public final int signature;
    public final int length;
    public final String mimeType;
    public o output;
    public long seekPosition;
    public long seekTimeUs;
    public n_2 read;
    public boolean released;

    public z_2(int signature, int length, String mimeType) {
        this.signature = signature;
        this.length = length;
        this.mimeType = mimeType;
    }

    @Override
    public boolean c(n_2 input) {
        if (input.data.length < length) {
            return false;
        }
        int value = 0;
        for (int index = 0; index < length; index++) {
            value = (value << 8) | (input.data[index] & 0xFF);
        }
        return value == signature;
    }

    @Override
    public void g(o output) {
        this.output = output;
    }

    @Override
    public void e(long position, long timeUs) {
        seekPosition = position;
        seekTimeUs = timeUs;
    }

    @Override
    public int l(n_2 input, t.q_2 seekPosition) {
        read = input;
        return -1;
    }

    @Override
    public void release() {
        released = true;
    }
}
