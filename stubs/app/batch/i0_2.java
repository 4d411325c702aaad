/*
 * Stand-in for the media player's listener state handed to renderers and listeners: its format.
 */
package app.batch;

import common.Format;

public class i0_2 {
    public final Format a;

    public i0_2(Format a) {
        this.a = a;
    }
}
