/*
 * Keeps pending DelayedTask objects in one list per TaskPriority and runs those that report ready.
 * register and unregister change a list under lock and then call drainReady, which gathers ready
 * tasks under the lock and executes them after releasing it. newTask and post hand work to the
 * ThreadHub handlers and shared executor; notifyUncaught forwards a thread's error to registered
 * UncaughtListener objects.
 */
package app.dispatch3;

import app.callbacks.DelayedTask;
import app.callbacks.EventMarker;
import app.callbacks.PendingTask;
import app.callbacks.TaskPriority;
import app.imageload.AppUtils;
import app.live.dispatch.SwitchRunnable;
import app.task4.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher implements DispatchMarker, EventMarker {
    public final Object lock = new Object();

    // Pending tasks per priority.
    public final HashMap listeners = new HashMap();

    public final ThreadHub hub = new ThreadHub();

    public final void register(DelayedTask delayedTask) {
        synchronized (this.lock) {
            List list = (List) this.listeners.get(delayedTask.priority);
            if (list != null) {
                list.add(delayedTask);
            }
        }
        drainReady();
    }

    public final DelayedTask newTask(final TaskPriority priority, final TaskExecutor task) {
        // newTask itself does not add the task to listeners; register does that.
        return new DelayedTask(this.hub.workerHandler, this.hub.mainHandler, ThreadHub.getExecutor(), priority, this, task, null);
    }

    public final void unregister(DelayedTask delayedTask) {
        synchronized (this.lock) {
            List list = (List) this.listeners.get(delayedTask.priority);
            if (list != null) {
                list.remove(delayedTask);
            }
        }
        drainReady();
    }

    public final void notifyUncaught(Thread thread, Throwable th) {
        ArrayList copyListSafely = AppUtils.copyListSafely(this.uncaughtListeners);
        if (copyListSafely.isEmpty()) {
            return;
        }
        // The try wraps the whole loop, so a Throwable from one listener ends the loop and the
        // remaining listeners are not called for this error.
        try {
            Iterator it = copyListSafely.iterator();
            while (it.hasNext()) {
                ((UncaughtListener) it.next()).onUncaughtException(thread, th);
            }
        } catch (Throwable ignored) { }
    }

    public final void post(final Runnable runnable) {
        // Wraps the runnable through createMessage and queues it on the worker thread, not the
        // calling one.
        this.hub.workerHandler.post(createMessage(runnable));
    }

    // Executes every ready task; for ordered priorities only the first task is considered.
    public final void drainReady() {
        final ArrayList readyTasks = new ArrayList();
        synchronized (this.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
                for (PendingTask task : (List<PendingTask>) entry.getValue()) {
                    if (task.isReady()) {
                        readyTasks.add(task);
                    }
                    // For an ordered priority the loop stops after the first task whether or not
                    // it was ready, so later tasks there wait until those ahead are removed.
                    if (((TaskPriority) entry.getKey()).ordered) {
                        break;
                    }
                }
            }
        }
        // Tasks run after the lock is released, so execute can call register or unregister without
        // changing a list mid-iteration.
        for (PendingTask t : (ArrayList<PendingTask>) readyTasks) {
            t.execute();
        }
    }

    public EventDispatcher() {
        synchronized (this.lock) {
            for (final TaskPriority value : TaskPriority.values()) {
                this.listeners.put(value, new ArrayList());
            }
        }
    }

    public final SwitchRunnable createMessage(final Runnable runnable) {
        return new SwitchRunnable(9, this, runnable);
    }

    /**
     * Read by notifyUncaught; as a field initializer it is set before the constructor body runs,
     * despite being declared last.
     */
    public final List uncaughtListeners = Collections.synchronizedList(new ArrayList());
}
