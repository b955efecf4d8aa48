package app.report2;

import java.util.concurrent.Semaphore;

/**
 * Holds the report tasks' one shared semaphore (SemaphoreReleaseTask hands it to its callback): a single permit, so one
 * holder at a time.
 */
public final class TaskExecutor {
    public static final Semaphore semaphore = new Semaphore(1);

    private TaskExecutor() {
    }
}
