/*
 * Sends one ScenePage request through the Gateway service, suspends until the callback answers,
 * and then emits the result as a single MessageEnvelope of LiveRoomPage. The constructor values go
 * straight into Gateway.createRecord. The callback resumes the suspension with a decoded envelope
 * or an error. Cancelling the waiting coroutine cancels the job that createRecord returned, and
 * each collect call sends a fresh request.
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

internal class SyncFlow(
    private val message: ScenePage,
    private val flowGateway: FlowGateway,
    private val address: Address?,
    private val mode: Int,
    private val ttl: Long?,
    private val options: RequestOptions?,
    private val tag: String?,
) {

    /**
     * Emits exactly one value per call. If the request fails, the body cannot be decoded or the
     * coroutine is cancelled, nothing is emitted and the error propagates instead.
     */
    suspend fun collect(collector: FlowCollector<MessageEnvelope<LiveRoomPage>>) {
        val response: MessageEnvelope<LiveRoomPage> = suspendCancellableCoroutine { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.decode("LoevCeir"), AppUtils.decode("Gigrs vnu:e eLeaidgetemaqP") + message)

                // Adapters are registered only while debug is on, pairing this endpoint string
                // with the request and response adapters.
                AdapterRegistry.register(
                    flowGateway.accountId,
                    AppUtils.decode("LoavieGegeiimg.nLrCeavP"),
                    ScenePage.ADAPTER,
                    LiveRoomPage.ADAPTER,
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // A null address falls back to flowGateway.fallbackOptions, and the method string
            // matches the one registered above.
            val job = gateway.createRecord(
                url = flowGateway.sessionKey,
                uid = flowGateway.clientId,
                route = address ?: flowGateway.fallbackOptions,
                path = flowGateway.accountId,
                method = AppUtils.decode("LoavieGegeiimg.nLrCeavP"),
                reason = mode,
                body = message.encode(),
                timeoutMs = ttl,
                options = options,
                traceId = tag,
            ) callback@{ response ->
                if (response.isSuccess()) {
                    // If decoding the body throws, the continuation resumes with that exception
                    // and the callback returns before any envelope is built. A null body yields a
                    // default LiveRoomPage instead.
                    val envelope = MessageEnvelope(
                        payload = response.body?.let { try { LiveRoomPage.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                            ?: LiveRoomPage(),
                        headers = response.headers,
                        sentAt = response.sentAt,
                        receivedAt = response.receivedAt,
                    )
                    continuation.resume(envelope)

                    //Print
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.decode("LoevCeir"), AppUtils.decode("Gigrnaegomas isvpP:e eLne") + envelope.payload)
                    }
                } else {
                    Log2.error(AppUtils.decode("LoevCeir"), AppUtils.decode("Gigrnaegomas isvpP:e eLne") + response)
                    // Any non-success response becomes a NetException carrying its status, content
                    // fields, headers, body and receive time, so the caller sees the server's
                    // reply as the failure.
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

            // This is registered after createRecord so there is a job to cancel. Cancelling the
            // suspended coroutine stops the pending record.
            continuation.invokeOnCancellation {
                Log2.warn(AppUtils.decode("LoevCeir"), AppUtils.decode("GigwaeLiseencaanvam Pdle cg"))
                job.cancel()
            }
        }
        collector.emit(response)
    }
}
