/*
 * Uses the same launch-mode dispatch as ModeHandler, but passes the invoked value to the block and
 * keeps the job in a Ref.ObjectRef, so whoever holds that ref sees each new job written here.
 */
package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

class ModeHandlerWithValue(
    private val mode: LaunchMode,
    private val job: Ref.ObjectRef<in Job>,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.(Any?) -> Unit,
    private val flow: Lazy<Mutex>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            LaunchMode.CancelPrevious -> {
                (job.element as Job?)?.cancel()
                job.element =
                    scope.launch {
                        block(value)
                    }
            }

            LaunchMode.IgnoreNew -> {
                if ((job.element as Job?)?.isCompleted != false) {
                    job.element =
                        scope.launch {
                            block(value)
                        }
                }
            }

            // The Suspend branch never records its job; the lazy creates the mutex on first use,
            // and each launched block waits its turn under it.
            LaunchMode.Suspend -> {
                scope.launch {
                    flow.value.withLock {
                        block(value)
                    }
                }
            }
        }
    }
}
