/*
 * Sends a request through the shared gateway service and exposes the reply as a cold Flow that
 * emits exactly one envelope or fails. Each collection encodes the request, hands it to the
 * gateway with this repository's account, device and session values, and suspends until the
 * gateway's callback resumes it. A success body is decoded into an ExchangeNotice and wrapped with
 * the response's headers and timestamps. A failure becomes a NetException passed through
 * ErrorDispatcher. Cancelling the collector cancels the gateway job.
 */
package app.quabemex

import V2.ErrorDispatcher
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class InfoRepository constructor(
    val sessionId: String,
    val accountId: String,
    val deviceId: String,
    val fallbackHost: Address
) : QuabeMexService {
    override fun requestQuabeMex(
        request: GetQuabeMexRequest,
        kind: Int,
        targetHost: Address?,
        timeoutMillis: Long?,
        options: RequestOptions?,
        origin: String?
    ): Flow<MessageEnvelope<ExchangeNotice>> = flow {
        // The callback-based gateway call is bridged to suspension here, so the continuation must
        // be resumed at most once per collection.
        val response = suspendCancellableCoroutine<MessageEnvelope<ExchangeNotice>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    AppUtils.unscramble("Mall"),
                    AppUtils.unscramble("GloudMfe Iqe en:elartts") + request
                )
                // Adapter registration happens only when debug output is enabled, alongside the
                // request log.
                AdapterRegistry.register(
                    sessionId,
                    AppUtils.unscramble("MGloeIll.faMnlta"),
                    GetQuabeMexRequest.ADAPTER,
                    ExchangeNotice.ADAPTER
                )
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val job = gateway.createRecord(
                accountId,
                deviceId,
                targetHost ?: fallbackHost,
                sessionId,
                AppUtils.unscramble("MGloeIll.faMnlta"),
                kind,
                request.encode(),
                timeoutMs = timeoutMillis,
                options = options,
                traceId = origin,
            ) callback@{ result ->
                if (result.isSuccess()) {
                    // A decode failure resumes with the exception and returns from the callback,
                    // so the success resume below never runs for the same response; a null body
                    // skips decoding and yields a default ExchangeNotice.
                    val payload = result.body?.let { try { ExchangeNotice.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                    val envelope = MessageEnvelope(
                        payload = payload ?: ExchangeNotice(),
                        headers = result.headers,
                        sentAt = result.sentAt,
                        receivedAt = result.receivedAt
                    )
                    // The continuation is resumed before the debug log, so the logged payload may
                    // be null when the envelope holds a default notice.
                    continuation.resume(envelope)
                    if (Constants2.debugEnabled) {
                        Log2.info(
                            AppUtils.unscramble("Mall"),
                            AppUtils.unscramble("Glop:a ntfslsMone Ieer") + payload
                        )
                    }
                } else {
                    Log2.error(AppUtils.unscramble("Mall"), AppUtils.unscramble("Glop:a ntfslsMone Ieer") + result)
                    val exception = NetException(
                        result.statusCode,
                        result.statusMessage,
                        result.contentLength,
                        result.contentType,
                        result.headers,
                        result.body,
                        result.receivedAt
                    )
                    // The whole response, including status, headers and body, is packed into the
                    // exception so collectors can inspect the failed reply.
                    ErrorDispatcher.resumeWithError(exception, continuation)
                }
            }
            continuation.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Mall"), AppUtils.unscramble("Glo etnslawclceaMn fadIe"))
                // Cancelling the job keeps an abandoned request from invoking the callback on a
                // continuation that is already cancelled.
                job.cancel(null)
            }
        }
        // The emit runs only after the suspension resumes normally; on failure the exception
        // propagates to the collector instead.
        emit(response)
    }
}
