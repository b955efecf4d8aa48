/*
 * Turns one gateway request into a single-value Flow. Each collection encodes the
 * PrivateRoomReport and calls Gateway.createRecord with the receiver's tenant, scope and name. The
 * coroutine then suspends until the callback either resumes it with a MessageEnvelope of
 * EmptyRequest2 or hands it to the error dispatcher. Nothing is sent until the flow is collected,
 * and each new collection sends a fresh request.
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
fun PublishService.publishIuFlow(
    request: PrivateRoomReport,
    sender: Address? = null,
    kind: Int,
    sessionId: Long? = null,
    options: RequestOptions? = null,
    param: String?,
): Flow<MessageEnvelope<EmptyRequest2>> = flow {

    // Only in debug mode is the request logged and its request/reply adapters registered under the
    // service name.
    if (Constants2.debugEnabled) { Log2.info(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("ARtudrre pqg eo:eeartos") + request)
        AdapterRegistry.register(name, StringCodec.decode("PtmrovoatRor.porgeaAeiR"), PrivateRoomReport.ADAPTER, EmptyRequest2.ADAPTER) }

    val gateway = ChatUtils.getJointService(Gateway::class.java)
    val payload = request.encode()

    // The callback below is the only place cont is resolved; the flow resumes from here once it
    // is.
    val envelope = suspendCancellableCoroutine<MessageEnvelope<EmptyRequest2>> { cont ->

        val job = gateway.createRecord(
            url = tenant, uid = scope,
            route = sender ?: fallbackSender, path = name,
            method = StringCodec.decode("PtmrovoatRor.porgeaAeiR"), reason = kind,
            body = payload, timeoutMs = sessionId,
            options = options, traceId = param) callback@{ response ->
            if (response.isSuccess()) {
                // If the body is missing, the payload defaults to EmptyRequest2(). If decoding
                // throws, the exception resumes cont and the early return stops a second resume.
                val decoded = response.body?.let { try { EmptyRequest2.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                cont.resume(
                    MessageEnvelope(
                        payload = decoded ?: EmptyRequest2(), headers = response.headers,
                        sentAt = response.sentAt, receivedAt = response.receivedAt))
                if (Constants2.debugEnabled) Log2.info(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("ARtp:a norsesroog peer") + decoded)
            } else {
                Log2.error(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("ARtp:a norsesroog peer") + response)
                // Non-success status, headers and body are packed into a NetException, which the
                // dispatcher receives along with cont.
                V2.ErrorDispatcher.dispatch(
                    NetException(
                        response.statusCode, response.statusMessage,
                        response.contentLength, response.contentType, response.headers, response.body, response.receivedAt),
                    cont)
            }
        }

        // If the waiting coroutine is cancelled, the gateway job is cancelled with it.
        cont.invokeOnCancellation {
            Log2.warn(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("ARt eooslawcecgarn radpe"))
            job.cancel()
        }
    }

    // Exactly one envelope is emitted per successful collection.
    emit(envelope)
}
