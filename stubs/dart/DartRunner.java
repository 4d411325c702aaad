/*
 * Stand-in for the UI engine's Dart executor: it keeps the entry point it is asked to run, and its
 * messenger is where the Dart side (here, a caller that plays it) meets the app's channels.
 */
package dart;

import java.util.List;

public final class DartRunner {
    public final Messenger messenger = new Messenger();
    public EntryPoint entryPoint;

    public void runEntryPoint(EntryPoint entryPoint, List<String> arguments) {
        this.entryPoint = entryPoint;
    }
}
