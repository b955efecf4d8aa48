package app.request

import app.chat.protocol.Log2
import app.events8.ResponseListener
import app.events8.RpcRegistry
import app.model5.RpcResponse
import app.util3.AppUtils
import kotlinx.coroutines.CancellableContinuation

/** Listener for a pending RPC; resumes the continuation on response. */
class ResultCallback(
    private val requestId: Long,
    private val continuation: CancellableContinuation<RpcResponse>,
    private val client: RequestSender
) : ResponseListener {

    /** Removes from registry and resumes continuation with [RpcResponse]. */
    override fun onResponse(response: RpcResponse) {
        // The entry is removed before resuming, so the registry no longer lists a call whose
        // continuation is about to complete.
        RpcRegistry.pendingCalls.remove(requestId)
        // A continuation that is already cancelled or resumed is skipped, because resuming it a
        // second time would throw.
        if (continuation.isActive) {
            // The lambda runs only if the continuation is cancelled before the response is
            // delivered. It logs the cause.
            continuation.resume(response) {
                Log2.errorWithCause(
                    client.logTag,
                    AppUtils.unscramble("rsetotreuPennmesCo Bni!reui tcysnteqse"),
                    it
                )
            }
        }
    }
}
