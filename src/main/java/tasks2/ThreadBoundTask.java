package tasks2;

import app.marker.Marker;
import app.offline.resource.OfflineResourceWorker;
import app.state2.ProcessContext;
import app.util3.AppUtils;
import contracts.NamedResultTask;

/**
 * Adapter that executes an inner task on a fixed {@link ProcessContext} and blocks the caller
 * until execution completes, unless that context is stopping or stopped.
 *
 * <p>The inner task is wrapped so that it can notify the waiting caller via an internal lock.</p>
 */
public final class ThreadBoundTask implements NamedResultTask<Object>, Marker {

    public final ProcessContext thread;
    public final Object lock = new Object();
    public final NotifyingRunnable wrapper;
    public final String name;
    public final boolean blocking;
    
    /**
     * Creates a thread-bound task.
     *
     * @param name task name exposed by {@link #getName()}
     * @param thread target thread that will execute {@code task}
     * @param task inner task
     * @param blocking whether the task is posted with {@code postBlocking} instead of {@code post}
     */
    public ThreadBoundTask(final String name, final ProcessContext thread, final NamedResultTask<Object> task, final boolean blocking) {
        this.name = name;
        this.thread = thread;
        this.wrapper = new NotifyingRunnable(task, lock);
        this.blocking = blocking;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Object getResult() {
        return wrapper.task.getResult();
    }

    @Override
    public final void run() {
        // Posting and waiting both happen under lock, and NotifyingRunnable needs that lock to
        // notify. So the notify cannot come before this thread waits.
        synchronized (lock) {
            // A caller on the target context would wait for a wrapper that only that same thread
            // can run, so it throws instead.
            if (Thread.currentThread().getId() == thread.getId()) {
                throw new RuntimeException(AppUtils.unscramble("tah lanme  h ikerooacectibntsd "));
            }
            
            if (blocking) {
                thread.postBlocking(wrapper);
            } else {
                thread.post(wrapper);
            }

            // Checked after posting. A stopping or stopped context may never run the wrapper, so
            // the caller logs and returns without waiting.
            if (thread.state == ProcessContext.State.STOPPING || thread.state == ProcessContext.State.STOPPED) {
                OfflineResourceWorker.logError(AppUtils.unscramble("BitoAlcknocgin"), AppUtils.unscramble(" at erd h=") + thread.getName() + AppUtils.unscramble(" tnip=o is p sg") + (thread.state == ProcessContext.State.STOPPING) + AppUtils.unscramble(" tdspies = p o") + (thread.state == ProcessContext.State.STOPPED) + AppUtils.unscramble(" u oeit nncit=ca egx") + wrapper.task.getClass().getName() + AppUtils.unscramble(" ") + wrapper.task.getName() + AppUtils.unscramble(" o sltis"));

                return;
            }
            
            try {
                // NotifyingRunnable uses notify, not notifyAll, so each completion wakes one
                // waiter on this lock.
                lock.wait();
            } catch (Exception ignored) {
                // Treat interruption as wakeup.
            }
        }
    }

    /**
     * Runnable wrapper that signals {@link #lock} once the inner task completes.
     */
    public static final class NotifyingRunnable implements Runnable, Marker {

        public final NamedResultTask<Object> task;
        public final Object lock;

        public NotifyingRunnable(final NamedResultTask<Object> task, final Object lock) {
            this.task = task;
            this.lock = lock;
        }

        @Override
        public final void run() {
            try {
                task.run();
            } finally {
                // Reached whether task.run returns normally or throws.
                synchronized (lock) {
                    lock.notify();
                }
            }
        }

    }

}
