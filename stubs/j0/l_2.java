/*
 * Stand-in for the media player's decoder info: its MIME type (b) and whether it supports the
 * formats asked about.
 */
package j0;

import common.Format;

public final class l_2 {
    public final String b;
    public final boolean supported;

    public l_2(String b, boolean supported) {
        this.b = b;
        this.supported = supported;
    }

    public boolean c(Format format, boolean initialize) {
        return supported;
    }
}
