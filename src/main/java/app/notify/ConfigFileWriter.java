/*
 * Saves a JSON object by writing its text beside the target under a .tmp suffix, for example
 * config.json.tmp, and only then replacing the target, so a failed write leaves the target
 * untouched.
 */
package app.notify;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/** Writes the configuration to a temporary file first and then renames it over the target. */
public final class ConfigFileWriter implements Function1 {
    public final File file;

    public ConfigFileWriter(File file) {
        this.file = file;
    }

    @Override
    public Object invoke(Object input) {
      try {
        JSONObject configuration = (JSONObject) input;
        File target = file;
        File temporary = new File(target.getPath() + ".tmp");
        FileOutputStream output = new FileOutputStream(temporary);
        try {
            String string = configuration.toString();
        byte[] bytes = string.getBytes(Charsets.UTF_8);
            output.write(bytes);
            // Syncs to the device before the rename so the renamed file is not left with unwritten
            // content.
            output.getFD().sync();
        } catch (Throwable thrown) {
        // On failure the stream and the error go to CloseableKt.closeFinally before the error is
        // rethrown, and the rename never happens.
        try { throw thrown; } finally { CloseableKt.closeFinally(output, thrown); }
        }
        output.close();
        if (!temporary.renameTo(target)) throw new IOException("Notification configuration could not be saved");
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /** Rethrows checked exceptions unchanged from a method that cannot declare them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
