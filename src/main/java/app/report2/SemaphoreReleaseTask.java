/*
 * A Runnable that passes TaskExecutor's shared semaphore to the stored callback. What is done with
 * the semaphore is left to that callback.
 */
package app.report2;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.Semaphore;

public final class SemaphoreReleaseTask implements Runnable
{
    public final Function1 callback;

    public SemaphoreReleaseTask( Function1 callback)
    {
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        Semaphore shared = TaskExecutor.semaphore;
        callback.invoke(TaskExecutor.semaphore);
    }
}
