/*
 * Holds one process-wide ThreadPoolExecutor, created on the first read of executorLazy under a
 * lock and sized from the CPU count. Tasks go through a bounded queue, and rejected tasks go to
 * OldestTaskDiscardPolicy.
 */
package app.concurrent

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

object ExecutorHolder {
    @JvmField
    val poolSize = Runtime.getRuntime().availableProcessors() * 2 + 1

    @JvmField
    val executorLazy: Lazy<ThreadPoolExecutor> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val threadNumber = AtomicInteger(1)
        val s = System.getSecurityManager()
        val group = (if (s != null) s.threadGroup else Thread.currentThread().threadGroup)
        val threadFactory = NamedThreadFactory(group, threadNumber)
        // Threads beyond the 5 core threads start only once the 128-slot queue is full. With 4
        // processors the cap is max(5, 9) = 9, and with 1 processor max raises 3 to 5.
        ThreadPoolExecutor(
            5,
            max(5, poolSize),
            60, TimeUnit.SECONDS,
            LinkedBlockingDeque(128),
            threadFactory
        ).apply {
            // Core threads also exit after 60 idle seconds, so an idle pool can shrink to zero
            // threads.
            allowCoreThreadTimeOut(true)
            setRejectedExecutionHandler(OldestTaskDiscardPolicy())
        }
    }
}
