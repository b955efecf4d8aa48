/*
 * Schedules runnables at a fixed rate on ScheduledTask's shared executor. Each holder is kept in a
 * map under an integer id, which cancel uses to stop and remove it.
 */
package scheduling;

import app.util3.AppUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class TaskRegistry {
    public static final ConcurrentHashMap<Integer, ScheduledTask> tasks;

    static {
        "GE#".concat(AppUtils.unscramble("GnicldThrySomueerEeedle"));
        tasks = new ConcurrentHashMap<>();
    }

    public static int schedule(Runnable runnable, long periodMs, TimeUnit unit) {
        final ScheduledTask t = new ScheduledTask(runnable, periodMs, unit);
        // The id is the holder's hash code, returned so the caller can cancel the task later.
        final int id = t.hashCode();
        tasks.put(id, t);
        if (!t.started) {
            t.started = true;
            // With an initial delay of 0, the runnable runs at once and then every periodMs in the
            // given unit.
            t.future = ScheduledTask.executor != null ? ScheduledTask.executor.scheduleAtFixedRate(runnable, 0, periodMs, unit) : null;
        }
        return id;
    }

    /**
     * 取消任务
     */
    public static void cancel(int taskId) {
        ScheduledTask holder = tasks.get(taskId);
        if (holder != null) {
            holder.started = false;
            Future<?> future = holder.future;
            if (future != null && !future.isCancelled()) {
                // Passing false lets a run already in progress finish and stops only later runs.
                future.cancel(false);
            }
            holder.future = null;
        }
        // An unknown or already cancelled id leaves the map unchanged.
        tasks.remove(taskId);
    }
}
