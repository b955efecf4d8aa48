/*
 * Sends one LiveIdMessage and exposes the outcome as a cold Flow that emits a single
 * MessageEnvelope of EmptyPayload. On each collection it encodes the message and creates a record
 * on the Gateway service, passing the gateway's session key, client id and account id. It then
 * suspends until the record's callback fires. Success resumes with the decoded body, failure
 * resumes with a NetException through ErrorDispatcher, and cancelling the collector cancels the
 * record.
 */
package app.live.proto2

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import V2.ErrorDispatcher
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class ChatSendFlow(
    private val message: LiveIdMessage,
    private val gateway: FlowGateway,
    private val address: Address?,
    private val requestCode: Int,
    private val timeout: Long?,
    private val options: RequestOptions?,
    private val traceId: String?
) {
    /**
     * Every collection performs its own send; collecting twice sends the message twice.
     */
    operator fun invoke(): Flow<MessageEnvelope<EmptyPayload>> = flow {
        if (Constants2.debugEnabled) {
            Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("PneudCue iqo en:etortps") + message)
            // Gated on debugEnabled: logs the outgoing message and registers the
            // LiveIdMessage/EmptyPayload adapter pair under the account id.
            AdapterRegistry.register(
                gateway.accountId,
                AppUtils.unscramble("Lootieoe.iCnruCpnePv"),
                LiveIdMessage.ADAPTER,
                EmptyPayload.ADAPTER
            )
        }
        val service = ChatUtils.getJointService(Gateway::class.java)
        val sessionKey = gateway.sessionKey
        val clientId = gateway.clientId
        val accountId = gateway.accountId
        val payload = message.encode()
        // The route is the explicit address if given, otherwise the gateway's fallbackOptions.
        val response = suspendCancellableCoroutine<MessageEnvelope<EmptyPayload>> { cont ->
            val job = service.createRecord(
                route = address ?: gateway.fallbackOptions,
                url = sessionKey,
                uid = clientId,
                path = accountId,
                method = AppUtils.unscramble("Lootieoe.iCnruCpnePv"),
                reason = requestCode,
                body = payload,
                timeoutMs = timeout,
                options = options,
                traceId = traceId
            ) { rpc: RpcResponse ->
                if (rpc.isSuccess()) {
                    // A missing body is accepted: the envelope then carries a fresh EmptyPayload,
                    // so success never yields a null payload.
                    val decoded = rpc.body?.let(EmptyPayload.ADAPTER::decode)
                    cont.resume(MessageEnvelope(
                        payload = decoded ?: EmptyPayload(),
                        headers = rpc.headers,
                        sentAt = rpc.sentAt,
                        receivedAt = rpc.receivedAt
                    ))
                    // Debug logging runs only after the continuation has been resumed.
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("Pnep:o npustsCono ieer") + decoded)
                    }
                } else {
                    Log2.error(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("Pnep:o npustsCono ieer") + rpc)
                    // Every non-success reply becomes a NetException that copies the response's
                    // status, content and header fields. ErrorDispatcher receives it with the
                    // continuation.
                    ErrorDispatcher.resumeWithError(
                        NetException(
                            rpc.statusCode,
                            rpc.statusMessage,
                            rpc.contentLength,
                            rpc.contentType,
                            rpc.headers,
                            rpc.body,
                            rpc.receivedAt),
                        cont
                    )
                }
            }
            // If the collector is cancelled while waiting, a warning is logged and the pending job
            // is cancelled.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("Pne epnslowctcoaCn uadie"))
                job.cancel()
            }
        }
        // The single envelope is emitted and the flow completes; errors surface as exceptions from
        // the suspension.
        emit(response)
    }
}
