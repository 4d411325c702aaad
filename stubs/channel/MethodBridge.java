/*
 * Stand-in for the UI engine's method channel: a named channel on a messenger, with the handler
 * that answers the Dart side's calls, and invoke for calls from the app toward Dart.
 */
package channel;

import dart.Messenger;

public final class MethodBridge {
    public final Messenger messenger;
    public final String name;

    public MethodBridge(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(MethodCallHandler handler) {
        messenger.handlers.put(name, handler);
    }

    public void invoke(String method, Object arguments, MethodResult result) {
        messenger.invoked.add(new Object[]{name, method, arguments});
    }
}
