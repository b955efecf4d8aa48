package app.chat

import app.chat.compose.ChatUtils
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import com.normetra.lib.wire.publish.NetException
import com.squareup.wire.ProtoAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import V2.ErrorDispatcher

/**
 * ChatService over the gateway, as the other services' clients (NetStreamClient) do it: each call
 * encodes its protobuf request, sends it with this client's base URL, key and id, and gives a
 * one-value Flow of the decoded answer with its headers and times. fallbackContext stands in for a
 * null route. The two method names are guessed (no file gives them).
 */
class ChatRequestSource(
    val clientId: String,
    val baseUrl: String,
    val apiKey: String,
    val fallbackContext: Address,
) : ChatService {

    override fun streamMessages(
        request: VersionMessage,
        deadlineMs: Int,
        method: Address?,
        sourceIp: Long?,
        type: RequestOptions,
        code: String,
    ): Flow<MessageEnvelope<ResourceItemList>> =
        call("ChatService.StreamMessages", request.encode(), deadlineMs, method, sourceIp, type, code, ResourceItemList.ADAPTER) {
            ResourceItemList()
        }

    override fun streamContacts(
        request: EmptyMessage,
        deadlineMs: Int,
        method: Address?,
        sourceIp: Long?,
        type: RequestOptions,
        code: String,
    ): Flow<MessageEnvelope<GiftMessage>> =
        call("ChatService.StreamContacts", request.encode(), deadlineMs, method, sourceIp, type, code, GiftMessage.ADAPTER) {
            GiftMessage()
        }

    /** A failed answer ends the flow with the gateway's error; a missing body gives an empty message. */
    private fun <R> call(
        methodName: String,
        body: ByteArray,
        reason: Int,
        route: Address?,
        timeoutMs: Long?,
        options: RequestOptions,
        traceId: String,
        adapter: ProtoAdapter<R>,
        empty: () -> R,
    ): Flow<MessageEnvelope<R>> = flow {
        val envelope = suspendCancellableCoroutine { cont ->
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val job = gateway.createRecord(
                url = baseUrl,
                uid = apiKey,
                route = route ?: fallbackContext,
                path = clientId,
                method = methodName,
                reason = reason,
                body = body,
                timeoutMs = timeoutMs,
                options = options,
                traceId = traceId,
                callback = { result ->
                    if (result.isSuccess()) {
                        val decoded = result.body?.let { adapter.decode(it) }
                        cont.resume(MessageEnvelope(decoded ?: empty(), result.headers, result.sentAt, result.receivedAt))
                    } else {
                        ErrorDispatcher.logCommonError(
                            NetException(
                                result.statusCode,
                                result.statusMessage,
                                result.contentLength,
                                result.contentType,
                                result.headers,
                                result.body,
                                result.receivedAt
                            ), cont
                        )
                    }
                }
            )
            cont.invokeOnCancellation { job.cancel(null) }
        }
        emit(envelope)
    }
}
