package app.callbacks;

import android.os.Handler;

import com.kochava.core.task.action.internal.TaskFailedException;

import app.dispatch3.EventDispatcher;
import app.task4.TaskExecutor;

import java.util.concurrent.ExecutorService;

/**
 * A task of EventDispatcher. schedule registers it with its priority's queue once the delay has
 * passed on the worker handler; the dispatcher then runs it on the executor, and when the step is
 * done it leaves the queue and the callback hears of it on the main handler. cancel drops it at
 * any point before it has run.
 */
public final class DelayedTask implements PendingTask {
    private static final int PENDING = 0;
    private static final int QUEUED = 1;
    private static final int RUNNING = 2;
    private static final int DONE = 3;

    public final Handler workerHandler;
    public final Handler mainHandler;
    public final ExecutorService executor;
    public final TaskPriority priority;
    public final EventMarker dispatcher;
    public final TaskExecutor task;
    public final Callback2 callback;

    private int state = PENDING;

    private final Runnable enqueue = new Runnable() {
        @Override
        public void run() {
            synchronized (DelayedTask.this) {
                if (state != PENDING) {
                    return;
                }
                state = QUEUED;
            }
            ((EventDispatcher) dispatcher).register(DelayedTask.this);
        }
    };

    public DelayedTask(Handler workerHandler, Handler mainHandler, ExecutorService executor, TaskPriority priority,
                       EventMarker dispatcher, TaskExecutor task, Callback2 callback) {
        this.workerHandler = workerHandler;
        this.mainHandler = mainHandler;
        this.executor = executor;
        this.priority = priority;
        this.dispatcher = dispatcher;
        this.task = task;
        this.callback = callback;
    }

    public void schedule(long delayMillis) {
        workerHandler.postDelayed(enqueue, Math.max(0L, delayMillis));
    }

    public void cancel() {
        workerHandler.removeCallbacks(enqueue);
        boolean queued;
        synchronized (this) {
            queued = state == QUEUED;
            if (state != RUNNING) {
                state = DONE;
            }
        }
        if (queued) {
            ((EventDispatcher) dispatcher).unregister(this);
        }
    }

    @Override
    public synchronized boolean isReady() {
        return state == QUEUED;
    }

    @Override
    public void execute() {
        synchronized (this) {
            if (state != QUEUED) {
                return;
            }
            state = RUNNING;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (TaskFailedException ignored) {
                    // A failed step ends the task like a finished one; its runner reads no result.
                }
                synchronized (DelayedTask.this) {
                    state = DONE;
                }
                ((EventDispatcher) dispatcher).unregister(DelayedTask.this);
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    });
                }
            }
        });
    }
}
