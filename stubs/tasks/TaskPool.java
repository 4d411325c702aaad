/*
 * Stand-in for the media player's task pool: idle and running runners, entries by id, and keeps
 * the runners it was asked to dispatch.
 */
package tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class TaskPool {
    public boolean shutDown;
    public final HashSet<TaskRunner> idle = new HashSet<>();
    public final HashSet<TaskRunner> running = new HashSet<>();
    public final HashMap entriesById = new HashMap();
    public final List<TaskRunner> dispatched = new ArrayList<>();

    public void dispatch(TaskRunner runner) {
        dispatched.add(runner);
    }
}
