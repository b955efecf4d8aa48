/*
 * Holds back each incoming buffer until the reported data timestamp catches up with it, then
 * passes it to the parent. processBuffer records the buffer's position and, under waitLock, waits
 * when the pending timestamp is before it and no ready, prepared or flushing flag is set. onData,
 * onFrameRequested, onFlush and onStop each call notifyWaiters to release it. onPrepare resets all
 * flags and both timestamps before a run.
 */
package audio.echo;

import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import contracts.BufferSource;
import contracts.FrameInfo;
import sinks.DataCallback;
import tasks2.TaskGroup;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GatedAudioProcessor extends FilterNode implements DataCallback {

    /**
     * Monitor shared by the wait in processBuffer and every notifyWaiters call; onData writes
     * pendingTimestamp under it.
     */
    public final Object waitLock = new Object();
    public final AtomicBoolean flushing = new AtomicBoolean(false);
    public final AtomicBoolean dataReady = new AtomicBoolean(false);
    public final AtomicBoolean prepared = new AtomicBoolean(false);
    /**
     * Latest timestamp reported through onData; -1 means nothing has been reported since prepare
     * or flush.
     */
    public final Timestamp pendingTimestamp = new Timestamp(-1L);
    public final Timestamp currentTimestamp = new Timestamp(0L);

    public GatedAudioProcessor(String name) {
        super(name);
    }

    @Override
    public final FrameInfo onStop(ArrivalLatch latch) {
        prepared.set(true);
        notifyWaiters();
        return super.onStop(latch);
    }

    @Override
    public final FrameInfo processBuffer(BufferSource buffer) {
        // Stored before the lock is taken, so a later onData compares against this buffer's
        // position.
        currentTimestamp.nanos = buffer.position().nanos;
        Object obj = waitLock;
        synchronized (obj) {
            boolean shouldBlock = pendingTimestamp.isBefore(currentTimestamp)
                && !flushing.get()
                && !dataReady.get()
                && !prepared.get();
            if (shouldBlock) {
                try {
                    // Any notify, whatever triggered it, lets this buffer continue to the parent
                    // without the condition being tested again.
                    waitLock.wait(Long.MAX_VALUE);
                } catch (InterruptedException e) {
                    // interrupted: keep the interrupt status for the caller
                    Thread.currentThread().interrupt();
                }
            }
        }
        return super.processBuffer(buffer);
    }

    @Override
    public final boolean onFlush() {
        pendingTimestamp.nanos = new Timestamp(-1L).nanos;
        notifyWaiters();
        return super.onFlush();
    }

    @Override
    public final boolean onFrameDone(Timestamp timestamp) {
        dataReady.set(false);
        return super.onFrameDone(timestamp);
    }

    public final void notifyWaiters() {
        synchronized (waitLock) {
            // notify wakes at most one thread waiting on waitLock.
            waitLock.notify();
        }
    }

    @Override
    public final void onData(Timestamp timestamp) {
        synchronized (waitLock) {
            pendingTimestamp.nanos = timestamp.nanos;
            // No wake while the reported timestamp is still before the buffer's timestamp.
            if (pendingTimestamp.isBefore(currentTimestamp)) {
                return;
            }
        }
        notifyWaiters();
    }

    @Override
    public final TaskGroup.LatchedTask onFrameRequested(Timestamp timestamp) {
        // Marks data as requested so a buffer arriving afterwards skips the wait, then releases
        // one that is already waiting.
        dataReady.set(true);
        notifyWaiters();
        return super.onFrameRequested(timestamp);
    }

    @Override
    public final FrameInfo onPrepare() {
        prepared.set(false);
        dataReady.set(false);
        flushing.set(false);
        pendingTimestamp.nanos = new Timestamp(-1L).nanos;
        currentTimestamp.nanos = 0L;
        return super.onPrepare();
    }
}
