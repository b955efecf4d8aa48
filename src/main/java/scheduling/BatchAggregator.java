/*
 * Reports named buckets of items to a listener on a fixed period. Each tick hands the live bucket
 * map to onTick. When the window is a whole multiple of the period, the ticks are also counted,
 * and after window/period of them onWindowEnd is called and the map is emptied. Nothing runs until
 * start is called, and the task returns at once while started is false.
 */
package scheduling;

import app.live.callback.CallResultRunnable;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class BatchAggregator<T> {
    public final long periodMs;
    public boolean started;
    public int taskId;
    public int flushTaskId;
    public final long windowMs;
    public final LinkedHashMap<String, LinkedList<T>> buckets;
    public final int batchSize;
    public final BatchListener<T> listener;
    public final Runnable flushTask;

    public BatchAggregator(long period, long window, BatchListener<T> listener) {
        this.periodMs = period;
        this.windowMs = window;
        this.listener = listener;
        this.buckets = new LinkedHashMap<>();
        // Whole ticks per window: a period of 1000 and a window of 5000 give 5. A period of 0
        // throws ArithmeticException here.
        this.batchSize = (int) (window / period);
        this.flushTask = new Runnable() {
            private int count;
            @Override
            public final void run() {
                BatchAggregator<T> aggregator = BatchAggregator.this;
                if (!aggregator.started) {
                    return;
                }
                LinkedHashMap<String, LinkedList<T>> snapshot = aggregator.buckets;
                final BatchListener<T> listener = aggregator.listener;
                listener.onTick(snapshot);
                // Ticks are counted only while flushTaskId is 0, that is, when start scheduled no
                // separate window task.
                if (aggregator.flushTaskId == 0) {
                    int count2 = count + 1;
                    count = count2;
                    if (count2 == aggregator.batchSize) {
                        listener.onWindowEnd(snapshot);
                        // The map the listener just received is cleared, so a listener that keeps
                        // its contents must copy them first.
                        snapshot.clear();
                        count = 0;
                    }
                }
            }
        };
    }

    public final void start() {
        if (started) {
            return;
        }
        started = true;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        taskId = TaskRegistry.schedule(flushTask, periodMs, timeUnit);
        // With a period of 1000 and a window of 2500 the remainder is 500. A second task is then
        // registered every 2500 ms, and the tick counting is skipped.
        if (windowMs % periodMs != 0) {
            flushTaskId = TaskRegistry.schedule(new CallResultRunnable(this, 5), windowMs, timeUnit);
        }
    }

    public interface BatchListener<T> {
        void onWindowEnd(LinkedHashMap linkedHashMap);
        void onTick(LinkedHashMap<String, LinkedList<T>> linkedHashMap);
    }
}
