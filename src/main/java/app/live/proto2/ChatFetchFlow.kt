/*
 * Turns one LiveGiftBatch into a cold Flow that emits a single MessageEnvelope of GiftActionList.
 * On each collection it encodes the batch and creates a record on the Gateway service, passing the
 * gateway's session key, client id and account id. It then suspends until the record's callback
 * fires. Success resumes with the decoded reply, failure resumes with a NetException through
 * ErrorDispatcher, and cancelling the collector cancels the record.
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

class ChatFetchFlow(
    private val batch: LiveGiftBatch,
    private val gateway: FlowGateway,
    private val address: Address?,
    private val requestCode: Int,
    private val timeout: Long?,
    private val options: RequestOptions?,
    private val traceId: String?
) {
    /**
     * Nothing runs until the flow is collected, and every collection sends a fresh request.
     */
    operator fun invoke(): Flow<MessageEnvelope<GiftActionList>> = flow {
        if (Constants2.debugEnabled) {
            Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("UeAnudat spfreGo:ceititdtq e") + batch)
            // Only when debugEnabled is set is the outgoing batch logged and the request/response
            // adapter pair registered under this account id.
            AdapterRegistry.register(
                gateway.accountId,
                AppUtils.unscramble("LopGcietAvUfndtrt.oieiCae"),
                LiveGiftBatch.ADAPTER,
                GiftActionList.ADAPTER
            )
        }
        val service = ChatUtils.getJointService(Gateway::class.java)
        val sessionKey = gateway.sessionKey
        val clientId = gateway.clientId
        val accountId = gateway.accountId
        val payload = batch.encode()
        // The explicit address is used when present; when it is null, the gateway's
        // fallbackOptions serve as the route.
        val response = suspendCancellableCoroutine<MessageEnvelope<GiftActionList>> { cont ->
            val rec = service.createRecord(
                route = address ?: gateway.fallbackOptions,
                url = sessionKey,
                uid = clientId,
                path = accountId,
                method = AppUtils.unscramble("LopGcietAvUfndtrt.oieiCae"),
                reason = requestCode,
                body = payload,
                timeoutMs = timeout,
                options = options,
                traceId = traceId
            ) { rpc: RpcResponse ->
                if (rpc.isSuccess()) {
                    // A successful reply with no body still resumes, carrying a default
                    // GiftActionList instead of null.
                    val decoded = rpc.body?.let(GiftActionList.ADAPTER::decode)
                    cont.resume(MessageEnvelope(
                        payload = decoded ?: GiftActionList(),
                        headers = rpc.headers,
                        sentAt = rpc.sentAt,
                        receivedAt = rpc.receivedAt
                    ))
                    // This logs after resume, so logging does not hold back the waiting collector.
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("UeAnp:tcrsatsptoG def eioni") + decoded)
                    }
                } else {
                    Log2.error(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("UeAnp:tcrsatsptoG def eioni") + rpc)
                    // Any non-success reply ends the flow with a NetException that copies the
                    // response's status, content and header fields. It is handed to
                    // ErrorDispatcher together with the continuation.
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
            // Cancelling the collecting coroutine logs a warning and calls cancel on the pending
            // record.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("UeAn edfoceGiapcsa ltdatiwctn"))
                rec.cancel()
            }
        }
        // Emits exactly once and then completes; failures reach the collector as exceptions thrown
        // from the suspension above.
        emit(response)
    }
}
