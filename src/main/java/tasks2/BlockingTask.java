package tasks2;

import app.marker.Marker;
import app.offline.resource.OfflineResourceWorker;
import app.state2.ProcessContext;
import app.util3.AppUtils;
import contracts.NamedResultTask;

/**
 * Task that blocks each caller until the wrapped task, posted once {@code target} callers have
 * arrived, has finished.
 *
 * <p>The provided task is first wrapped with {@link FinallyTask} so that execution is guaranteed
 * to be followed by a call to {@link #signal(BlockingTask)} in a {@code finally} block.</p>
 */
public class BlockingTask implements NamedResultTask<Object>, Marker {

    public final boolean active = true;
    public final ProcessContext scheduler;
    public final FinallyTask wrapper;
    public final Object lock = new Object();
    
    public final String name;

    public final int target;
    public int count;
    public Object result;
    private int generation;

    /**
     * Creates a task whose wrapped task is posted once {@code target} callers have arrived.
     *
     * @param name task name
     * @param scheduler scheduler the wrapped task is posted to
     * @param task inner task to wrap and execute
     */
    public BlockingTask(final String name, final ProcessContext scheduler, final NamedResultTask<Object> task) {
        this.name = name;
        this.scheduler = scheduler;
        // Fixed at 2: the wrapped task is posted when the second caller arrives.
        this.target = 2;
        this.wrapper = new FinallyTask(this, task);
    }

    /**
     * Resets the arrival count and wakes all waiters.
     *
     * <p>If {@link #active} is {@code false}, this method is a no-op.</p>
     */
    public static void signal(BlockingTask t) {
        synchronized (t.lock) {
            if (t.active) {
                // Resetting to 0 lets the next pair of callers post the wrapped task again.
                t.count = 0;
                t.generation++;
                t.lock.notifyAll();
            }
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Object getResult() {
        return result;
    }

    @Override
    public final void run() {
        synchronized (lock) {
            if (!active) {
                OfflineResourceWorker.logWarning(AppUtils.unscramble("WoittFncAoira"), AppUtils.unscramble("Danpo  it:ocr") + wrapper.task.getName());
                final NamedResultTask<Object> task = wrapper.task;
                
                return;
            }
            
            // With target 2, the first caller makes count 1 and only waits. The second makes it 2,
            // posts the wrapper, then waits too.
            if (++count == target) {
                scheduler.post(wrapper);
            }
            final int gen = generation;

            try {
                // Posting happens while holding lock, and signal needs the same lock. So the
                // finishing task cannot notify before this caller has started waiting. wait
                // releases lock for other callers and for signal.
                while (gen == generation) {
                    lock.wait();
                }
            } catch (InterruptedException ignored) {
                // Interruption ends the wait.
                Thread.currentThread().interrupt();
                return;
            }
        }

        // Read after the lock is released; each woken caller copies the wrapped task's result.
        result = wrapper.task.getResult();
    }

    /**
     * Overridable hook; does nothing by default.
     *
     * @param task a task
     */
    public void onSubmitted(NamedResultTask<Object> task) {}

    /**
     * Wrapper ensuring {@link BlockingTask#signal(BlockingTask)} is invoked after task execution.
     */
    public static final class FinallyTask implements NamedResultTask<Object>, Marker {

        public final NamedResultTask<Object> task;
        public final BlockingTask owner;

        public FinallyTask(final BlockingTask owner, final NamedResultTask task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public final String getName() {
            return task.getName() + AppUtils.unscramble("Weprapr");
        }

        @Override
        public final Object getResult() {
            return task.getResult();
        }

        @Override
        public final void run() {
            // signal runs in finally, so waiting callers are woken even when the task throws.
            BlockingTask signal = owner;
            try {
                task.run();
            } finally {
                BlockingTask.signal(signal);
            }
        }

    }
}
