/*
 * Stand-in for the media player's result sink: keeps the value delivered to it.
 */
package output;

public final class ResultSink {
    public Object delivered;

    public void deliver(Object value) {
        delivered = value;
    }
}
