package offlineexec

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The executors of the offline resource sync: defaultExecutor is the shared pool that its coroutine
 * scope runs on when the offline config names no executor of its own, made on first use.
 */
object OfflineExecutors {
    private val count = AtomicInteger()

    @JvmField
    val defaultExecutor: Lazy<ExecutorService> = lazy {
        Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "offline-" + count.incrementAndGet()).apply { isDaemon = true }
        }
    }
}
