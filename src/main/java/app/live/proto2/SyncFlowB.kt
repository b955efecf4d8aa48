/*
 * Performs one LiveGiftRequest call through the Gateway service and emits its reply as a single
 * MessageEnvelope of EmptyMessage3. The constructor values are passed to Gateway.createRecord
 * inside a cancellable suspension. The callback resumes that suspension with a decoded envelope on
 * success or a NetException on failure, and cancellation of the waiting coroutine cancels the
 * record's job. Each collect call issues a new request and emits at most once.
 */
package app.live.proto2

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher.resumeWithError
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SyncFlowB(
    private val message: LiveGiftRequest,
    private val flowGateway: FlowGateway,
    private val address: Address?,
    private val mode: Int,
    private val ttl: Long?,
    private val options: RequestOptions?,
    private val tag: String?,
) {

    /**
     * The suspension ends in exactly one of three ways: an envelope, a decode exception, or a
     * NetException. Only the first reaches collector.emit.
     */
    suspend fun collect(collector: FlowCollector<MessageEnvelope<EmptyMessage3>>) {
        val response: MessageEnvelope<EmptyMessage3> = suspendCancellableCoroutine { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.decode("LoevCeir"), AppUtils.decode("IeeipcfqevdGeyrtinSke:ueGetvidcu uuesLiAr nt") + message)

                // Registration happens only in debug mode and ties the endpoint to the
                // LiveGiftRequest and EmptyMessage3 adapters.
                AdapterRegistry.register(
                    flowGateway.accountId,
                    AppUtils.decode("LonAnvektriiirGeveScvteLieeiIuCcfG.yuedpu"),
                    LiveGiftRequest.ADAPTER,
                    EmptyMessage3.ADAPTER,
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // The explicit address wins over flowGateway.fallbackOptions when it is non-null. The endpoint
            // string is shared with the registration above.
            val job = gateway.createRecord(
                url = flowGateway.sessionKey,
                uid = flowGateway.clientId,
                route = address ?: flowGateway.fallbackOptions,
                path = flowGateway.accountId,
                method = AppUtils.decode("LonAnvektriiirGeveScvteLieeiIuCcfG.yuedpu"),
                reason = mode,
                body = message.encode(),
                timeoutMs = ttl,
                options = options,
                traceId = tag,
            ) callback@{ response ->
                if (response.isSuccess()) {
                    // A decode failure resumes with the thrown exception and leaves the callback
                    // through return@callback, so resume below is not also called. A missing body
                    // becomes an empty EmptyMessage3().
                    val envelope = MessageEnvelope(
                        payload = response.body?.let { try { EmptyMessage3.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                            ?: EmptyMessage3(),
                        headers = response.headers,
                        sentAt = response.sentAt,
                        receivedAt = response.receivedAt,
                    )
                    // Resumption comes before the debug log, so the log reports an envelope the
                    // caller already holds.
                    continuation.resume(envelope)

                    //Print
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.decode("LoevCeir"), AppUtils.decode("IeeipcfseiivrGe:AeeiovcL  nupuunGtdrStneysk") + envelope.payload)
                    }
                } else {
                    Log2.error(AppUtils.decode("LoevCeir"), AppUtils.decode("IeeipcfseiivrGe:AeeiovcL  nupuunGtdrStneysk") + response)
                    // Failed responses are wrapped whole into a NetException, keeping the status,
                    // content type and length, headers, body and receive time for the caller.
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

            // If the coroutine is cancelled while waiting, the warning is logged and the gateway
            // job is cancelled so the request is abandoned.
            continuation.invokeOnCancellation {
                Log2.warn(AppUtils.decode("LoevCeir"), AppUtils.decode("Ieeipcfscnueuk addvLtnicrwlieaveitueSeGGnycA "))
                job.cancel()
            }
        }
        // Runs only after the suspension resumed normally, so exactly one envelope is emitted per
        // collect.
        collector.emit(response)
    }
}
