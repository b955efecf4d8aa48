/*
 * Sends a BeldaFenRequest through the gateway and exposes the EmptyMessage2 reply as a cold Flow.
 * A collector gets either one envelope or an exception. The request is encoded before suspending,
 * and the callback passed to Gateway.createRecord resolves the continuation. That continuation
 * also carries the response headers and send/receive times into the envelope. The receiver
 * supplies tenant, scope, name and fallbackSender.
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
fun PublishService.publishWwFlow(
    request: BeldaFenRequest,
    sender: Address? = null,
    kind: Int,
    sessionId: Long? = null,
    options: RequestOptions? = null,
    param: String?,
): Flow<MessageEnvelope<EmptyMessage2>> = flow {

    // With debug enabled, the request is logged and the request and reply adapters are registered
    // under name; otherwise this step is skipped.
    if (Constants2.debugEnabled) { Log2.info(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("Heasrs Feteanuunme:RtuqGd leled") + request)
        AdapterRegistry.register(name, StringCodec.decode("PtmdnRteHFerolmi.GlaeRaouuesanv"), BeldaFenRequest.ADAPTER, EmptyMessage2.ADAPTER) }

    val gateway = ChatUtils.getJointService(Gateway::class.java)
    val payload = request.encode()

    // The suspension lasts until the callback runs or the coroutine is cancelled. sessionId is
    // passed as timeoutMs.
    val envelope = suspendCancellableCoroutine<MessageEnvelope<EmptyMessage2>> { cont ->

        val job = gateway.createRecord(
            url = tenant, uid = scope,
            route = sender ?: fallbackSender, path = name,
            method = StringCodec.decode("PtmdnRteHFerolmi.GlaeRaouuesanv"), reason = kind,
            body = payload, timeoutMs = sessionId,
            options = options, traceId = param) callback@{ response ->
            if (response.isSuccess()) {
                // A null body leaves decoded null, which becomes EmptyMessage2() in the envelope.
                // A decode failure resumes cont exceptionally and returns from the callback before
                // resume.
                val decoded = response.body?.let { try { EmptyMessage2.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                cont.resume(
                    MessageEnvelope(
                        payload = decoded ?: EmptyMessage2(), headers = response.headers,
                        sentAt = response.sentAt, receivedAt = response.receivedAt))
                if (Constants2.debugEnabled) Log2.info(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("HeasrnauR sdmteFuonenllpees G:") + decoded)
            } else {
                Log2.error(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("HeasrnauR sdmteFuonenllpees G:") + response)
                // The failed response's status, content info, headers and body go into a
                // NetException, which is dispatched along with cont.
                V2.ErrorDispatcher.dispatch(
                    NetException(
                        response.statusCode, response.statusMessage,
                        response.contentLength, response.contentType, response.headers, response.body, response.receivedAt),
                    cont)
            }
        }

        // Cancellation while suspended cancels the gateway job returned by createRecord.
        cont.invokeOnCancellation {
            Log2.warn(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("Heaswaelml lFRaeuundtdecencsaG n"))
            job.cancel()
        }
    }

    // Emission happens only after a successful resume, so each collection yields at most one
    // envelope.
    emit(envelope)
}
