/*
 * Stand-in for the media player's task entry: its id, action and handle.
 */
package tasks;

import handles.TaskHandle;

public final class TaskEntry {
    private final Object id;
    public final Runnable action;
    public final TaskHandle handle;

    public TaskEntry(Object id, Runnable action, TaskHandle handle) {
        this.id = id;
        this.action = action;
        this.handle = handle;
    }

    public Object id() {
        return id;
    }
}
