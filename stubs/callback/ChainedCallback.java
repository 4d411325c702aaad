/*
 * Stand-in for the media player's chained callback: its delegate, and keeps what it accepted.
 */
package callback;

public final class ChainedCallback {
    public final Object delegate;
    public Object accepted;

    public ChainedCallback(Object delegate) {
        this.delegate = delegate;
    }

    public void accept(Object value) {
        accepted = value;
    }
}
