/*
 * Makes the shared executor's worker threads, as daemons so they never keep the process alive.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "shared-executor");
        thread.setDaemon(true);
        return thread;
    }
}
