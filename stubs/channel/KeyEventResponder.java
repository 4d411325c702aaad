/*
 * Stand-in for the UI engine's key event responder: keeps whether the key was handled.
 */
package channel;

public final class KeyEventResponder {
    public Boolean handled;

    public void onResponse(boolean handled) {
        this.handled = handled;
    }
}
