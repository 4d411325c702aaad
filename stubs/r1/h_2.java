/*
 * Stand-in for the media player's cue sample queue: its samples (c) and threshold (j); keeps the
 * sample last handed to a.
 */
package r1;

import java.util.ArrayList;

public final class h_2 {
    public final ArrayList c = new ArrayList();
    public final long j;
    public g_2 forwarded;

    public h_2(long j) {
        this.j = j;
    }

    public void a(g_2 sample) {
        forwarded = sample;
    }
}
