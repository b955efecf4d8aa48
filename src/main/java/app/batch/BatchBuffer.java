/*
 * Holds keyed lists of pending entries and two Handler-driven timers on one looper. The flush
 * timer passes the whole pending map to the sink and then empties it, while the idle timer calls
 * the sink's flush. Each timer reschedules itself only while ready is true.
 */
package app.batch;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Buffers keyed queues of T and periodically hands them to a Sink.
 * One FlushTimer forward-dumps buffered entries to the sink; one IdleTimer
 * periodically tells the sink to flush.
 */
public final class BatchBuffer<T> {
    public final Sink<T> sink;
    public final Handler handler;
    /**
     * Both timer conditions return this after their work, so while it is false a timer stops after
     * its current tick.
     */
    public boolean ready;
    public final FlushTimer flushTimer;
    public final IdleTimer idleTimer;
    public final LinkedHashMap<String, LinkedList<T>> pending;

    public interface Sink<S> {
        void accept(LinkedHashMap<String, ? extends List<S>> data);

        void flush();
    }

    public BatchBuffer(long flushDelayMs, long idleDelayMs, Sink<T> sink, Looper looper) {
        this.sink = sink;
        this.pending = new LinkedHashMap<>();
        // DelayedTrigger adds 50 ms, so a flushDelayMs of 1000 fires every 1050 ms, and zero or a
        // negative value gives 50 ms.
        this.flushTimer = new FlushTimer(flushDelayMs, looper, new DelayedTrigger.Condition() {
            @Override
            public final boolean check() {
                // The sink gets the live map rather than a copy, so accept must finish reading it
                // before the clear below empties it.
                BatchBuffer.this.sink.accept(BatchBuffer.this.pending);
                BatchBuffer.this.pending.clear();
                return BatchBuffer.this.ready;
            }
        });
        this.idleTimer = new IdleTimer(idleDelayMs, looper, new DelayedTrigger.Condition() {
            @Override
            public final boolean check() {
                BatchBuffer.this.sink.flush();
                return BatchBuffer.this.ready;
            }
        });
        this.handler = new Handler(looper);
    }
}
