/*
 * Holds a lock object chosen by mode and exposes a shared volatile instance slot.
 */
package app.executor;

import java.util.concurrent.Executors;

public final class SharedExecutor extends scheduling.BaseExecutor {
    public final Object lock;

    public SharedExecutor(int mode) {
        // mode 1 holds a plain lock object; any other mode wraps a mode-1 instance
        switch (mode) {
            case 1:
                this.lock = new Object();
                Executors.newFixedThreadPool(4, new WorkerThreadFactory());
                return;
            default:
                this.lock = new SharedExecutor(1);
                return;
        }
    }

    /**
     * Volatile, so an instance published by one thread is seen by other threads without extra
     * locking.
     */
    public static volatile SharedExecutor instance;
}
