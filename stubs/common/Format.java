/*
 * Stand-in for the media player's format: its sample MIME type and a playback value (K).
 */
package common;

import t.a0_2;

public final class Format {
    public final String sampleMimeType;
    public final a0_2 K;

    public Format(String sampleMimeType, a0_2 K) {
        this.sampleMimeType = sampleMimeType;
        this.K = K;
    }
}
