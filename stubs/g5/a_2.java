/*
 * Replacement for a library's charset constants: a is UTF-8.
 */
package g5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
