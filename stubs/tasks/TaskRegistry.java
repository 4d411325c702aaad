/*
 * Stand-in for the media player's task registry: its lock, entries and active count, and keeps
 * the task released last.
 */
package tasks;

import java.util.HashMap;

public final class TaskRegistry {
    public static final Object lock = new Object();
    public static final HashMap entries = new HashMap();
    public static int activeCount;
    public static TaskState released;

    public static void release(TaskState task) {
        released = task;
    }
}
