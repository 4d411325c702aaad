/*
 * Stand-in for the media player's task handle: its task state.
 */
package handles;

public final class TaskHandle {
    public final Object state;

    public TaskHandle(Object state) {
        this.state = state;
    }
}
