/*
 * Resumes a waiting coroutine with the outcome of one RPC response carrying LiveActivityRewards.
 * Successes become a MessageEnvelope, and failures become a NetException passed to resumeWithError
 * with the same continuation.
 */
package app.live.proto2

import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher.resumeWithError
import app.model5.RpcResponse
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class SyncResponseHandlerD(
    private val continuation: CancellableContinuation<MessageEnvelope<LiveActivityRewards>>
) : (RpcResponse) -> Unit {
    override fun invoke(response: RpcResponse) {
        if (response.isSuccess()) {
            // If decoding throws, the continuation resumes with that exception, and the bare
            // return leaves invoke because let is inline. A null body gives a default
            // LiveActivityRewards.
            val envelope = MessageEnvelope(
                payload = response.body?.let { try { LiveActivityRewards.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return } }
                    ?: LiveActivityRewards(),
                headers = response.headers,
                sentAt = response.sentAt,
                receivedAt = response.receivedAt,
            )
            // The caller is resumed before the debug log runs, so the log only reports an envelope
            // already delivered.
            continuation.resume(envelope)

            //Print
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.decode("LoevCeir"), AppUtils.decode("GvesseLdeoei seU:bpSnritae r") + envelope.payload)
            }
        } else {
            Log2.error(AppUtils.decode("LoevCeir"), AppUtils.decode("GvesseLdeoei seU:bpSnritae r") + response)
            // The NetException keeps the failed response's status, content fields, headers, body
            // and receive time for the caller to inspect.
            resumeWithError(
                NetException(
                    response.statusCode,
                    response.statusMessage,
                    response.contentLength,
                    response.contentType,
                    response.headers,
                    response.body,
                    response.receivedAt,
                ),
                continuation,
            )
        }
    }
}
