/*
 * Stand-in for the UI engine's process-wide injector: instance() is the one instance, and
 * engineLoader its engine loader.
 */
package loader;

public final class EngineInjector {
    private static final EngineInjector instance = new EngineInjector();
    public final EngineLoader engineLoader = new EngineLoader();

    public static EngineInjector instance() {
        return instance;
    }
}
