/*
 * Stand-in for the media player's analytics event of one kind: keeps its kind.
 */
package analytics;

public final class SimpleEvent {
    public final int kind;

    public SimpleEvent(int kind) {
        this.kind = kind;
    }
}
