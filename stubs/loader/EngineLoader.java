/*
 * Stand-in for the UI engine's loader: initialize finds the Dart bundle, and ensureReadyAsync
 * posts the given runnable on the given handler once that is done.
 */
package loader;

import android.content.Context;
import android.os.Handler;

import java.io.File;

public final class EngineLoader {
    public Config config;

    public void initialize(Context context) {
        if (config == null) {
            config = new Config(new File(context.getFilesDir(), "flutter_assets").getPath());
        }
    }

    public void ensureReadyAsync(Context context, Handler handler, Runnable ready) {
        handler.post(ready);
    }

    public static final class Config {
        public final String bundlePath;

        public Config(String bundlePath) {
            this.bundlePath = bundlePath;
        }
    }
}
