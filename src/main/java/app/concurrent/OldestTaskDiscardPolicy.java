/*
 * When the pool is saturated, drops the oldest queued task and retries the new one, unless the
 * executor is shut down.
 */
package app.concurrent;

import java.util.concurrent.ThreadPoolExecutor;

public final class OldestTaskDiscardPolicy
        extends ThreadPoolExecutor.DiscardOldestPolicy {

    @Override
    public final void rejectedExecution(Runnable runnable,
                                        ThreadPoolExecutor executor) {
        super.rejectedExecution(runnable, executor);
    }
}
