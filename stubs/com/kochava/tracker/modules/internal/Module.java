package com.kochava.tracker.modules.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the attribution tracker's module base (the Kochava SDK is not served by any
 * registry): a lock and the tasks queued to run once the tracker starts.
 */
public abstract class Module {
    /** The lock that callers hold while they queue a task or start the tracker. */
    public final Object y = new Object();

    protected final List<Runnable> pendingTasks = new ArrayList<>();
    protected boolean started;

    /** Queues a task; it runs at once when the tracker has already started. */
    public void bD(Runnable task) {
        synchronized (y) {
            if (!started) {
                pendingTasks.add(task);
                return;
            }
        }
        task.run();
    }
}
