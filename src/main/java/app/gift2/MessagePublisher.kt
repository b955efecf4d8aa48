/*
 * Turns one callback-based gateway call into a cold flow that emits a single response envelope. On
 * each collection, publish encodes the request, hands it to the gateway with a callback, and
 * suspends until that callback resumes the continuation with a decoded envelope or an error.
 * Cancelling the collector cancels the gateway job. The constructor values fix the channel,
 * sender, recipient and fallback route for every call.
 */
package app.gift2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import V2.ErrorDispatcher
import com.normetra.lib.wire.publish.NetException
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.chat.compose.ChatUtils
import text.unscramble

/**
 * Sends the request message through the gateway and emits the decoded
 * response as a single flow value; a failed call resumes with a [NetException].
 */
class MessagePublisher(
    val channel: String,
    val sender: String,
    val recipient: String,
    val defaultTarget: Address,
) : ContactRequest {

    /**
     * Nothing is sent until the flow is collected, and each collection sends a fresh request; a
     * null target falls back to defaultTarget.
     */
    override fun publish(
        message: GiftSpecieSceneMessage,
        type: Int,
        target: Address?,
        timeout: Long?,
        options: RequestOptions?,
        extra: String?,
    ): Flow<MessageEnvelope<ExtraGiftSpecieMessage>> = flow {
        val response = suspendCancellableCoroutine<MessageEnvelope<ExtraGiftSpecieMessage>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    "GntfIfit".unscramble(),
                    "GtfcfqetGeoe airdreuEpsi xeSe:tntI".unscramble() + message
                )
                // Only runs when debug is on, and registers the request and response adapters
                // under the same channel and method string later passed to createRecord.
                AdapterRegistry.register(
                    channel,
                    "GnertiotEici.aeftSfxefpGnfGIItt".unscramble(),
                    GiftSpecieSceneMessage.ADAPTER,
                    ExtraGiftSpecieMessage.ADAPTER
                )
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val bytes = message.encode()
            // The returned job is kept only so that cancellation can stop the pending call.
            val job = gateway.createRecord(
                url = sender,
                uid = recipient,
                route = target ?: defaultTarget,
                path = channel,
                method = "GnertiotEici.aeftSfxefpGnfGIItt".unscramble(),
                reason = type,
                body = bytes,
                timeoutMs = timeout,
                options = options,
                traceId = extra,
                callback = callback@{ rpc: RpcResponse ->
                    if (rpc.isSuccess()) {
                        // A null body gives null, while a decode failure resumes with that
                        // exception and leaves the callback at once, so cont is never resumed a
                        // second time.
                        val decoded: ExtraGiftSpecieMessage? =
                            rpc.body?.let { try { ExtraGiftSpecieMessage.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                        // A missing body becomes a default ExtraGiftSpecieMessage, so the payload
                        // is never null.
                        val envelope = MessageEnvelope<ExtraGiftSpecieMessage>(
                            payload = decoded ?: ExtraGiftSpecieMessage(),
                            headers = rpc.headers,
                            sentAt = rpc.sentAt,
                            receivedAt = rpc.receivedAt
                        )
                        cont.resume(envelope)
                        // This log prints decoded, which can be null even though the envelope
                        // carries a default payload.
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                "GntfIfit".unscramble(),
                                "GtfcfseEii nttIpeSo:Grxe nasoreep".unscramble() + decoded
                            )
                        }
                    } else {
                        Log2.error(
                            "GntfIfit".unscramble(),
                            "GtfcfseEii nttIpeSo:Grxe nasoreep".unscramble() + rpc
                        )
                        // The continuation goes to ErrorDispatcher along with an exception built
                        // from the response's status, content details, headers, body and receive
                        // time.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                rpc.statusCode,
                                rpc.statusMessage,
                                rpc.contentLength,
                                rpc.contentType,
                                rpc.headers,
                                rpc.body,
                                rpc.receivedAt
                            ), cont
                        )
                    }
                },
            )
            // Set up after createRecord so that job is in scope; a collector cancelled while
            // waiting also cancels the gateway job.
            cont.invokeOnCancellation {
                Log2.warn(
                    "GntfIfit".unscramble(),
                    "Gtfcfsceapn lxSoatt eGIeecinerEiadw".unscramble()
                )
                job.cancel()
            }
        }
        // Emits exactly one value, after which the flow completes.
        emit(response)
    }

}
