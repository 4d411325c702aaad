/*
 * Stand-in for the media player's decoder utilities: b gives a format's alternative decoder MIME
 * type from the alternatives known, or null.
 */
package j0;

import java.util.HashMap;
import common.Format;

public final class z_2 {
    public static final HashMap<String, String> alternatives = new HashMap<>();

    public static String b(Format format) {
        return alternatives.get(format.sampleMimeType);
    }
}
