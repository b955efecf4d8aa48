/*
 * Sends a RelationTargetInfo request through the Gateway and emits the decoded
 * RelationListResponse envelope into the calling flow collector. The coroutine stays suspended
 * until the callback completes it. On success the body is decoded, on a decoding error the
 * exception is raised, and on a failed reply a NetException is built for ErrorDispatcher.
 * Cancellation logs a warning and cancels the gateway record.
 */
package app.relation

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import com.normetra.lib.wire.publish.NetException
import V2.ErrorDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import text.StringDecoder

internal suspend fun FlowCollector<MessageEnvelope<RelationListResponse>>.updateRequestFlow(
    request: RelationTargetInfo,
    flows: PublishFlows,
    address: Address?,
    sendMode: Int,
    recordId: Long?,
    options: RequestOptions?,
    extra: String?
) {

    // Logging and adapter registration run only with debugging on; the decoded message type must
    // match the one given to createRecord.
    if (Constants2.debugEnabled) {
        Log2.i(StringDecoder.decode("Rialtneo"), StringDecoder.decode("Lslnudte siRreeo:aertiUstq e") + request)
        AdapterRegistry.register(flows.clientId, StringDecoder.decode("RiieaenUllLRnstoe.orsitta"), RelationTargetInfo.ADAPTER, RelationListResponse.ADAPTER)
    }

    val gateway = ChatUtils.getJointService(Gateway::class.java)

    // The route is the given address, or flows.defaultSource when the address is null. The encoded
    // request forms the body, and recordId and extra go as timeoutMs and traceId.
    val response = suspendCancellableCoroutine<MessageEnvelope<RelationListResponse>> { cont ->
        val record = gateway.createRecord(
            url = flows.host,
            uid = flows.path,
            route = address ?: flows.defaultSource,
            path = flows.clientId,
            method = StringDecoder.decode("RiieaenUllLRnstoe.orsitta"),
            reason = sendMode,
            body = request.encode(),
            timeoutMs = recordId, options = options, traceId = extra,
            callback = callback@{ message ->
                if (message.isSuccess()) {
                    // The return@callback after resumeWithException stops the success path from
                    // resuming the same continuation again.
                    val body = message.body?.let { try { RelationListResponse.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    // A null body turns into an empty RelationListResponse(), so the envelope's
                    // payload is never null on success.
                    cont.resume(MessageEnvelope(body ?: RelationListResponse(), message.headers, message.sentAt, message.receivedAt))
                    // This is logged only in debug mode, and only after the coroutine has already
                    // been resumed.
                    if (Constants2.debugEnabled) Log2.i(StringDecoder.decode("Rialtneo"), StringDecoder.decode("Lslnp:Uarsttsieoe seR eroni") + body)
                } else {
                    Log2.e(StringDecoder.decode("Rialtneo"), StringDecoder.decode("Lslnp:Uarsttsieoe seR eroni") + message)
                    // The failed reply's fields become a NetException, which is given to
                    // ErrorDispatcher along with the continuation. This branch itself never
                    // resumes the continuation.
                    ErrorDispatcher.dispatch(
                        NetException(
                            message.statusCode, message.statusMessage,
                            message.contentLength, message.contentType,
                            message.headers, message.body, message.receivedAt
                        ), cont
                    )
                }
            }
        )
        // Registered once createRecord has returned a record to capture. When the coroutine is
        // cancelled, a warning is logged and the outstanding record is cancelled.
        cont.invokeOnCancellation {
            Log2.w(StringDecoder.decode("Rialtneo"), StringDecoder.decode("Lsln esRoceeiaiast ltdaerwcUn"))
            record.cancel()
        }
    }

    // Runs only after a value resume, giving exactly one emission per call.
    emit(response)
}
