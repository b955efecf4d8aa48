package app.live.callback;

import kotlin.jvm.functions.Function1;

/**
 * Hands a result callback its outcome on the thread that runs this. Kind 4: RtcManager's engine
 * already exists when initEngineAsync is called, so the waiting callback is told that the engine is
 * ready (true), posted to the main thread rather than called inline.
 */
public final class CallResultRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallResultRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 4) {
            ((Function1<Boolean, ?>) target).invoke(Boolean.TRUE);
        } else if (kind == 5) {
            // Kind 5: a BatchAggregator's window task, scheduled when the window is not a multiple
            // of the period; each window end hands the buckets to the listener and clears them.
            scheduling.BatchAggregator<?> aggregator = (scheduling.BatchAggregator<?>) target;
            if (aggregator.started) {
                aggregator.listener.onWindowEnd(aggregator.buckets);
                aggregator.buckets.clear();
            }
        }
    }
}
