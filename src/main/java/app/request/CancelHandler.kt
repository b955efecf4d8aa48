package app.request

import app.events8.RpcRegistry
import kotlinx.coroutines.Job

/** Cancel callback for a pending RPC; removes from registry and cancels the [Job]. */
class CancelHandler(
    private val requestId: Long,
    private val job: Job
) : (Throwable?) -> Unit {

    /** Removes from registry and cancels [job]. */
    override fun invoke(p1: Throwable?) {
        // The registry entry is removed first, so a late response finds no listener for this call.
        RpcRegistry.pendingCalls.remove(requestId)
        job.cancel(null)
    }
}
