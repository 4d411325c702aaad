/*
 * Stand-in for the UI engine's plugin registry: it keeps the plugins added to an engine.
 */
package plugins;

import java.util.ArrayList;
import java.util.List;

public final class PluginSet {
    public final List<Object> added = new ArrayList<>();

    public void add(Object plugin) {
        added.add(plugin);
    }
}
