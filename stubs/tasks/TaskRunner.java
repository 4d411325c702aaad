/*
 * Stand-in for the media player's task runner: the entry it ran last and its finish callback.
 */
package tasks;

public final class TaskRunner {
    public TaskEntry current;
    public Runnable onFinished;
}
