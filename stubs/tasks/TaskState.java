/*
 * Stand-in for the media player's task state: whether it is retained.
 */
package tasks;

public final class TaskState {
    private final boolean retained;

    public TaskState(boolean retained) {
        this.retained = retained;
    }

    public boolean isRetained() {
        return retained;
    }
}
