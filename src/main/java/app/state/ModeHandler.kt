/*
 * Runs a suspend block in the given scope each time it is invoked, and the launch mode decides how
 * runs overlap: CancelPrevious cancels the tracked job first, IgnoreNew skips the call while that
 * job is active, and Suspend launches every time but queues the blocks on a shared mutex.
 */
package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ModeHandler(
    private val mode: LaunchMode,
    private var job: Job?,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
    private val flow: Lazy<Mutex>,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            LaunchMode.CancelPrevious -> {
                job?.cancel()
                job =
                    scope.launch {
                        block()
                    }
            }

            LaunchMode.IgnoreNew -> {
                // A null job gives null != false, which is true, so the first call always
                // launches.
                if (job?.isCompleted != false) {
                    job =
                        scope.launch {
                            block()
                        }
                }
            }

            LaunchMode.Suspend -> {
                scope.launch {
                    flow.value.withLock {
                        block()
                    }
                }
            }
        }
    }
}
