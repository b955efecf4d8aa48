/*
 * Wraps one callback-based gateway call in a cold Flow. Each collection encodes the
 * TargetUidMessage, sends it through Gateway.createRecord, suspends until the callback answers,
 * and emits one MessageEnvelope holding the PriceSlot reply. Routing comes from the PublishService
 * receiver (tenant, scope, name), and fallbackSender is used when no sender is given.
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
fun PublishService.publishA3Flow(
    request: TargetUidMessage,
    sender: Address? = null,
    kind: Int,
    sessionId: Long? = null,
    options: RequestOptions? = null,
    param: String?,
): Flow<MessageEnvelope<PriceSlot>> = flow {

    // Logging and adapter registration run only when debug is enabled.
    if (Constants2.debugEnabled) { Log2.info(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("E e:ysnq urdetetr") + request)
        AdapterRegistry.register(name, StringCodec.decode("Ptmra.royovtniREe"), TargetUidMessage.ADAPTER, PriceSlot.ADAPTER) }

    val gateway = ChatUtils.getJointService(Gateway::class.java)
    val payload = request.encode()

    // Suspends until the callback resolves cont. sessionId reaches the gateway as timeoutMs and
    // param as traceId.
    val envelope = suspendCancellableCoroutine<MessageEnvelope<PriceSlot>> { cont ->

        val job = gateway.createRecord(
            url = tenant, uid = scope,
            route = sender ?: fallbackSender, path = name,
            method = StringCodec.decode("Ptmra.royovtniREe"), reason = kind,
            body = payload, timeoutMs = sessionId,
            options = options, traceId = param) callback@{ response ->
            if (response.isSuccess()) {
                // A null body gives null here, so the envelope carries an empty PriceSlot(). A
                // body that fails to decode resumes cont with that exception, and return@callback
                // skips the resume below.
                val decoded = response.body?.let { try { PriceSlot.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                cont.resume(
                    MessageEnvelope(
                        payload = decoded ?: PriceSlot(), headers = response.headers,
                        sentAt = response.sentAt, receivedAt = response.receivedAt))
                if (Constants2.debugEnabled) Log2.info(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("E o rsrny:pseten") + decoded)
            } else {
                Log2.error(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("E o rsrny:pseten") + response)
                // Failed responses become a NetException carrying status, headers and body. It is
                // passed to the dispatcher together with cont.
                V2.ErrorDispatcher.dispatch(
                    NetException(
                        response.statusCode, response.statusMessage,
                        response.contentLength, response.contentType, response.headers, response.body, response.receivedAt),
                    cont)
            }
        }

        // Cancelling the collector also cancels the pending gateway job.
        cont.invokeOnCancellation {
            Log2.warn(StringCodec.decode("PtmeiooraRv"), StringCodec.decode("E clr ewcyestnanda"))
            job.cancel()
        }
    }

    emit(envelope)
}
