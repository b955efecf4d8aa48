/*
 * Holds the started flag and future of one scheduled job. All instances share one static executor,
 * which TaskRegistry uses to run the jobs.
 */
package scheduling;

import app.util3.AppUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask {
    public static ScheduledExecutorService executor;
    public boolean started;
    public ScheduledFuture<?> future;

    public ScheduledTask(Runnable r, long interval, TimeUnit unit) {
        "GE#".concat(AppUtils.unscramble("GnileoTeredymE"));
        // Double-checked creation of the shared two-thread pool: the first constructor call
        // creates it, and later calls reuse it.
        if (executor == null) {
            synchronized (ScheduledTask.class) {
                if (executor == null) {
                    executor = Executors.newScheduledThreadPool(2);
                }
            }
        }
    }
}
