/*
 * Stand-in for the UI engine's key event responder: keeps whether the key was handled.
 */
package n0;

public final class d_2 {
    public Boolean handled;

    public void c(boolean handled) {
        this.handled = handled;
    }
}
