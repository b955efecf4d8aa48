package app.network11

import app.chat.protocol.Log2
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import response.ResponseEnvelope
import app.util3.AppUtils
import tracking.CallTracker

/**
 * Resumes the request after giving the call's record a short chance to gain a socket, then drops
 * the record.
 */
class PendingCallCleanup(
    private val call: Call,
    private val continuation: CancellableContinuation<ResponseEnvelope>,
    private val result: ResponseEnvelope
) {
    suspend fun run() {
        var attempts = 0
        val record = CallTracker.calls[call]
        // Waits at most ten rounds of 10 ms for the record's socket (its host, which CallTracker
        // fills from the connected socket) before resuming.
        while (record?.host == null && attempts++ < 10) {
            kotlinx.coroutines.delay(10L)
        }
        CallTracker.calls.remove(call)
        // A continuation cancelled in the meantime is not resumed; the handler logs if
        // cancellation races the resume.
        if (continuation.isActive) {
            continuation.resume(result, CallFailureLogger)
        }
    }

    private object CallFailureLogger : (Throwable) -> Unit {
        override fun invoke(cause: Throwable) {
            Log2.errorWithCause(
                AppUtils.decode("CcMeeaoornnganint"),
                AppUtils.decode("Reoeomuesrr nu oercirt"),
                cause
            )
        }
    }
}
