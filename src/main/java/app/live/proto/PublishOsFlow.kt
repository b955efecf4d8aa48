/*
 * Performs one gateway round trip for an EmptyMessage request and exposes the RoomInfoWrapper
 * reply as a Flow. On collection, the request is encoded and sent via Gateway.createRecord, using
 * an explicit sender or the receiver's fallbackSender. The coroutine is then suspended until the
 * gateway callback runs. A success emits one MessageEnvelope that copies the response headers and
 * timestamps, and a failure ends the flow without emitting.
 */
package app.live.proto

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.strings.StringCodec
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Sends [request] through the gateway and emits the decoded reply. */
fun PublishService.publishOsFlow(
    request: EmptyMessage,
    sender: Address? = null,
    kind: Int,
    sessionId: Long? = null,
    options: RequestOptions? = null,
    param: String?,
): Flow<MessageEnvelope<RoomInfoWrapper>> = flow {

    // Debug builds log the outgoing request and register both adapters for this route.
    if (Constants2.debugEnabled) { Log2.info(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("GooudRfe Iqe en:emortts") + request)
        AdapterRegistry.register(name, StringCodec.decode("PtmRnvoooRtr.IofeeaGmio"), EmptyMessage.ADAPTER, RoomInfoWrapper.ADAPTER) }

    val gateway = ChatUtils.getJointService(Gateway::class.java)
    val payload = request.encode()

    // sessionId is forwarded as timeoutMs and param as traceId. The callback, not this block,
    // decides the outcome.
    val envelope = suspendCancellableCoroutine<MessageEnvelope<RoomInfoWrapper>> { cont ->

        val job = gateway.createRecord(
            url = tenant, uid = scope,
            route = sender ?: fallbackSender, path = name,
            method = StringCodec.decode("PtmRnvoooRtr.IofeeaGmio"), reason = kind,
            body = payload, timeoutMs = sessionId,
            options = options, traceId = param) callback@{ response ->
            if (response.isSuccess()) {
                // For example, a successful response with a null body produces RoomInfoWrapper().
                // Undecodable bytes instead resume cont with the thrown exception and leave the
                // callback early.
                val decoded = response.body?.let { try { RoomInfoWrapper.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                cont.resume(
                    MessageEnvelope(
                        payload = decoded ?: RoomInfoWrapper(), headers = response.headers,
                        sentAt = response.sentAt, receivedAt = response.receivedAt))
                if (Constants2.debugEnabled) Log2.info(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("ARtp:a norsesroog peer") + decoded)
            } else {
                Log2.error(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("ARtp:a norsesroog peer") + response)
                // The failure is described by a NetException built from the raw response and
                // given, with cont, to the dispatcher.
                V2.ErrorDispatcher.dispatch(
                    NetException(
                        response.statusCode, response.statusMessage,
                        response.contentLength, response.contentType, response.headers, response.body, response.receivedAt),
                    cont)
            }
        }

        // Collector cancellation is propagated to the gateway by cancelling its job.
        cont.invokeOnCancellation {
            Log2.warn(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("ARt eooslawcecgarn radpe"))
            job.cancel()
        }
    }

    emit(envelope)
}
