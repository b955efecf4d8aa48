/*
 * Sends one TargetUidQuery through the Gateway and emits the single IntimacyStatusInfo envelope it
 * yields into the calling flow collector. The call suspends in suspendCancellableCoroutine until
 * PublishRecordFlowCallback, which is handed the continuation, completes it. If the coroutine is
 * cancelled, the created record goes to PublishRecordFlowCancelHandler.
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import text.StringDecoder

internal suspend fun FlowCollector<MessageEnvelope<IntimacyStatusInfo>>.publishFlow2(
    request: TargetUidQuery,
    flows: PublishFlows,
    address: Address?,
    sendMode: Int,
    recordId: Long?,
    options: RequestOptions?,
    extra: String?
) {

    if (Constants2.debugEnabled) {
        Log2.i(StringDecoder.decode("Rialtneo"), StringDecoder.decode("Gtywt e:nIruu metstMatidqaseSIeaRrdce") + request)
        // Only runs with debugging on; this message type must stay identical to the one passed to
        // createRecord below.
        AdapterRegistry.register(flows.clientId, StringDecoder.decode("RieiIaal.tMdsnmetoaranSGRtwIeutytc"), TargetUidQuery.ADAPTER, IntimacyStatusInfo.ADAPTER)
    }

    val gateway = ChatUtils.getJointService(Gateway::class.java)

    // A null address falls back to flows.defaultSource. recordId is passed as timeoutMs and extra
    // as traceId. The request body is the output of its own encode().
    val response = suspendCancellableCoroutine<MessageEnvelope<IntimacyStatusInfo>> { cont ->
        val record = gateway.createRecord(
            url = flows.host, uid = flows.path,
            route = address ?: flows.defaultSource, path = flows.clientId,
            method = StringDecoder.decode("RieiIaal.tMdsnmetoaranSGRtwIeutytc"),
            reason = sendMode,
            body = request.encode(),
            timeoutMs = recordId, options = options, traceId = extra,
            callback = PublishRecordFlowCallback(cont),
        )
        // The handler is given the created record, so it is registered only after
        // createRecord returns.
        cont.invokeOnCancellation(PublishRecordFlowCancelHandler(record))
    }
    // Reached only after the continuation resumes with a value, so each call emits one envelope.
    // If it resumes with an exception, the exception is thrown here and nothing is emitted.
    emit(response)
}
