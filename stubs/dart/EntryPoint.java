/*
 * Stand-in for the UI engine's Dart entry point: the bundle, library and function to run.
 */
package dart;

public final class EntryPoint {
    public final String bundlePath;
    public final String library;
    public final String function;

    public EntryPoint(String bundlePath, String library, String function) {
        this.bundlePath = bundlePath;
        this.library = library;
        this.function = function;
    }
}
