package tasks2;

import app.audio2.Timestamp;
import app.marker.Marker;
import app.state2.ProcessContext;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable wrapper that executes a body repeatedly (via {@link #doRun()}) until cancelled or until
 * scheduling stops.
 *
 * <p>{@link #state} holds the delay: when it is positive the task is re-posted with it, otherwise
 * it is re-posted immediately.</p>
 */
public abstract class CancellableTask implements Runnable, Marker {

    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ProcessContext scheduler;
    public final Timestamp state = new Timestamp(0);

    /**
     * Creates a cancellable task bound to {@code scheduler} and initial scheduling information.
     *
     * @param scheduler used for posting/rescheduling this runnable
     * @param init initial timestamp state (copied internally)
     */
    public CancellableTask(final ProcessContext scheduler, final Timestamp init) {
        this.scheduler = scheduler;
        // Only nanos is copied, so later changes to init do not alter this task's delay.
        state.nanos = init.nanos;
    }

    /**
     * Implemented by subclasses to perform one scheduled unit of work.
     */
    public abstract void doRun();
    
    @Override
    public final void run() {
        final Timestamp state = this.state;
        final ProcessContext scheduler = this.scheduler;

        // Cancellation is checked only here. A cancel during doRun still lets the finally block
        // repost once, and that next run returns without rescheduling.
        if (cancelled.get()) {
            return;
        }

        try {
            doRun();
        } finally {
            // Rescheduling sits in finally, so the task is reposted even when doRun throws, as
            // long as the scheduler is running.
            if (scheduler.isRunning()) {
                // A zero or negative delay reposts immediately with post.
                if (state.isPositive()) {
                    scheduler.postDelayed(this, state);
                } else {
                    scheduler.post(this);
                }
            }
        }
    }

    /**
     * Requests cancellation. Once set, {@link #run()} becomes a no-op.
     */
    public final void cancel() {
        cancelled.set(true);
    }

}
