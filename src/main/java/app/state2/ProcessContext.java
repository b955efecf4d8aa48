package app.state2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.audio2.Timestamp;

import java.util.concurrent.CountDownLatch;

/**
 * The named worker thread of a media element: tasks are posted to it and run one at a time in
 * order. start() starts the thread on first use and (again) after a stop; stop() drops the tasks
 * still queued and refuses new ones until the next start; shutdown() and quit() end the thread.
 */
public class ProcessContext {

    public enum State {
        IDLE,
        RUNNING,
        PAUSING,
        STOPPING,
        STOPPED
    }

    /**
     * Posted ahead of all queued work by an element that pauses; counts its latch down once the
     * thread reaches it, so the element knows nothing of the earlier work still runs.
     */
    public static final class PauseTask implements Runnable {
        public final CountDownLatch latch;

        public PauseTask(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void run() {
            latch.countDown();
        }
    }

    public final Object lock = new Object();
    public volatile State state = State.IDLE;
    public Handler handler;
    public PauseTask pauseTask;

    public final HandlerThread thread;

    public ProcessContext(String name) {
        thread = new HandlerThread(name);
    }

    public final synchronized void start() {
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        state = State.RUNNING;
    }

    public final String getName() {
        return thread.getName();
    }

    /** The id of the worker thread, to tell whether a caller runs on it. */
    public final long getId() {
        return thread.getId();
    }

    /** The worker's looper, once started. */
    public final Looper getLooper() {
        return thread.getLooper();
    }

    public final boolean isRunning() {
        State current = state;
        return current == State.RUNNING || current == State.PAUSING;
    }

    /** True when no task waits in the queue, or the thread has not started. */
    public final boolean isIdle() {
        Handler current = handler;
        return current == null || current.getLooper().getQueue().isIdle();
    }

    /** Queues task behind the others; false when the context is not running. */
    public final boolean post(Runnable task) {
        return isRunning() && handler.post(task);
    }

    public final boolean submit(Runnable task) {
        return post(task);
    }

    /** Queues task ahead of all queued work. */
    public final boolean postBlocking(Runnable task) {
        return isRunning() && handler.postAtFrontOfQueue(task);
    }

    /** Runs task once delay has passed. */
    public final boolean postDelayed(Runnable task, Timestamp delay) {
        return isRunning() && handler.postDelayed(task, delay.toMillis());
    }

    public final boolean schedule(Runnable task, Timestamp delay) {
        return postDelayed(task, delay);
    }

    public final void stop() {
        state = State.STOPPING;
        Handler current = handler;
        if (current != null) {
            current.removeCallbacksAndMessages(null);
        }
        state = State.STOPPED;
    }

    /** Ends the thread once the tasks already queued have run. */
    public final void shutdown() {
        state = State.STOPPED;
        thread.quitSafely();
    }

    public final boolean quit() {
        state = State.STOPPED;
        return thread.quit();
    }
}
