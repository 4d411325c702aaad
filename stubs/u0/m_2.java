/*
 * Stand-in for the media player's extractor: sniff (c), init (g), seek (e), read (l), release.
 */
package u0;

import java.io.IOException;

public interface m_2 {
    boolean c(n_2 input);

    void g(o output);

    void e(long position, long timeUs);

    int l(n_2 input, t.q_2 seekPosition) throws IOException;

    void release();
}
