/*
 * Stand-in for the UI engine: it runs no Dart code. It holds the runner whose messenger carries
 * the method channels and the set of plugins; destroy detaches both.
 */
package engine;

import android.content.Context;

import dart.DartRunner;
import plugins.PluginSet;

public final class EngineHost {
    public final DartRunner executor = new DartRunner();
    public final PluginSet plugins = new PluginSet();

    public EngineHost(Context context, boolean autoRegisterPlugins) {
    }

    public void destroy() {
        executor.messenger.handlers.clear();
        plugins.added.clear();
    }
}
