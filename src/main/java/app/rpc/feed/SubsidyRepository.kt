/*
 * Implements FeedStreamService with a single request/response call made through the Gateway
 * service obtained from ChatUtils. The Gateway's callback is bridged into a suspending coroutine,
 * and the decoded EntranceFlags is emitted wrapped in a MessageEnvelope. Since the result is a
 * cold flow, every collection sends a new request and emits exactly one value or fails. When debug
 * is enabled, the request and response are logged and the request/response adapter pair is
 * registered with AdapterRegistry. Cancelling the collector also cancels the Gateway job.
 */
package app.rpc.feed

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import V2.ErrorDispatcher

class SubsidyRepository(
    val transactionId: String,
    val callerHash: String,
    val endpointPath: String,
    val defaultAddress: Address
) : FeedStreamService {
    /**
     * A null address falls back to defaultAddress. time is passed as timeoutMs,
     * cancelWindowTracker as options, cancelReason as traceId and requestType as reason.
     */
    override fun streamFeed(
        request: SubsidyRequest,
        requestType: Int,
        address: Address?,
        time:Long?,
        cancelWindowTracker: RequestOptions,
        cancelReason: String
    ): Flow<MessageEnvelope<EntranceFlags>> = flow {
        if (Constants2.debugEnabled) {
            Log2.info(
                AppUtils.decode("PurrEcmetimnnea"),
                AppUtils.decode("SncqeoaedE ttuhrwsene r:") + request
            )
            AdapterRegistry.register(
                transactionId,
                AppUtils.decode("Pur.EnmtStrnhamecanErcienweo"),
                SubsidyRequest.ADAPTER, EntranceFlags.ADAPTER
            )
        }
        val bridge = ChatUtils.getJointService(Gateway::class.java)
        // Suspends until the callback resumes the continuation, either with an envelope or with an
        // error.
        val res = suspendCancellableCoroutine { continuation: CancellableContinuation<MessageEnvelope<EntranceFlags>> ->
            val job = bridge.createRecord(
                url = callerHash,
                uid = endpointPath,
                route = address ?: defaultAddress,
                path = transactionId,
                method = AppUtils.decode("Pur.EnmtStrnhamecanErcienweo"),
                reason = requestType,
                body = request.encode(),
                timeoutMs = time,
                options = cancelWindowTracker,
                traceId = cancelReason,
                callback = callback@{ response ->
                    if (response.isSuccess()) {
                        // If decoding fails, the continuation is resumed with that exception and
                        // the callback returns early, so it is never resumed a second time below.
                        val res = response.body?.let { try { EntranceFlags.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // An empty body still yields a default message
                        continuation.resume(MessageEnvelope(res ?: EntranceFlags(), response.headers, response.sentAt, response.receivedAt))
                        // This log runs after the resume, so it does not delay the collector.
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                AppUtils.decode("PurrEcmetimnnea"),
                                AppUtils.decode("Sncsewnp rehesa:rtE noo") + res
                            )
                        }
                    } else{
                        Log2.error(
                            AppUtils.decode("PurrEcmetimnnea"),
                            AppUtils.decode("Sncsewnp rehesa:rtE noo") + response
                        )
                        // A non-success response becomes a NetException carrying the status,
                        // content metadata, headers, body and receive time. It is passed to
                        // ErrorDispatcher together with the continuation.
                        ErrorDispatcher.resumeWithError(NetException(response.statusCode, response.statusMessage, response.contentLength, response.contentType, response.headers, response.body, response.receivedAt), continuation)
                    }
                }
            )
            // If the collecting coroutine is cancelled, the pending Gateway job is cancelled as
            // well, so the callback is not left waiting.
            continuation.invokeOnCancellation {
                Log2.warn(
                    AppUtils.decode("PurrEcmetimnnea"),
                    AppUtils.decode("Sncschrwnoncdeetaae alE w")
                )
                job.cancel(null)
            }
        }
        // Emits the single result, after which the flow completes.
        emit(res)
    }
}
