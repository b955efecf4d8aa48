package app.coroutine.util

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

class ExclusiveJobRunner(
    private val jobRef: AtomicReference<DrawEntry<Any?>?>,
    private val block: (CoroutineScope) -> Any?,
    private val action: suspend (Any?) -> Any?
) {

    suspend fun run(scope: CoroutineScope): Any? {
        val current = DrawEntry<Any?>(scope.coroutineContext.job, block.invoke(scope))
        val previous = jobRef.getAndSet(
            current
        )
        // The previous run is cancelled and fully awaited before this action starts. block,
        // however, has already run for this entry before that wait.
        if (previous != null) {
            previous.job?.cancelAndJoin()
        }
        return try {
            action.invoke(current.value)
        } finally {
            // Clear the slot only while it still holds this run's entry; a newer run may have replaced it.
            while (!jobRef.compareAndSet(current, null) && jobRef.get() === current) {
            }
        }
    }
}
