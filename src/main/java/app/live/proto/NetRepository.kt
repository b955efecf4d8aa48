/*
 * Implements two LivePlayService calls that each send one protobuf request through the Gateway
 * service and return the reply as a cold, single-element Flow. Each call encodes the request and
 * creates a gateway record. The record's callback resumes a suspended coroutine with the decoded
 * reply wrapped in a MessageEnvelope, or hands a failure to ErrorDispatcher. The constructor's
 * accountId, appKey, deviceId and endpoint fill the record's path, url, uid and default route.
 * Cancelling the collector cancels the gateway record.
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
import V2.ErrorDispatcher
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

// 通过网关发送请求 以 Flow 返回解码后的响应
// 请求取消时同时取消网关中的请求
class NetRepository(
    val accountId: String,
    val appKey: String,
    val deviceId: String,
    val endpoint: Address?
) : LivePlayService {
    /**
     * The request is sent only when the Flow is collected, and again on each new collection,
     * because all the work sits inside the flow builder.
     */
    override fun fetchStream(
        request: EmptyMessage4,
        messageType: Int,
        address: Address?,
        timeoutMillis: Long?,
        options: RequestOptions?,
        traceId: String
    ): Flow<MessageEnvelope<CallRebateStatus>> {
        return flow {
            // suspendCancellableCoroutine turns the gateway callback into a suspension. The
            // continuation may be resumed only once, because a second resume of a
            // CancellableContinuation throws IllegalStateException.
            emit(suspendCancellableCoroutine<MessageEnvelope<CallRebateStatus>> { continuation ->
                if (Constants2.debugEnabled) {
                    Log2.info(AppUtils.unscramble("CeaaRlbelt"), AppUtils.unscramble("QReudrte bqu ea:eeyrtes") + request)
                    // Registers the request and response adapters under accountId for this method
                    // name, and only when debug mode is on.
                    AdapterRegistry.register(
                        accountId,
                        AppUtils.unscramble("Ce.ytRQelebbrlRtaeaeau"),
                        EmptyMessage4.ADAPTER,
                        CallRebateStatus.ADAPTER
                    )
                }
                val service = ChatUtils.getJointService(Gateway::class.java)
                // The route uses the per-call address when it is non-null and otherwise falls back
                // to the constructor's endpoint, which may itself be null.
                val record = service.createRecord(
                    url = appKey,
                    uid = deviceId,
                    route = address ?: endpoint,
                    path = accountId,
                    method = AppUtils.unscramble("Ce.ytRQelebbrlRtaeaeau"),
                    reason = messageType,
                    body = request.encode(),
                    timeoutMs = timeoutMillis,
                    options = options,
                    traceId = traceId
                ) callback@{ result ->
                    if (result.isSuccess()) {
                        // A null body skips decoding. A body that fails to decode resumes the
                        // coroutine with the exception and returns from the callback, so the
                        // normal resume below is skipped.
                        val decoded = result.body?.let { try { CallRebateStatus.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // With a null body the envelope carries a default CallRebateStatus, so
                        // collectors get an empty message rather than null.
                        continuation.resume(
                            MessageEnvelope(decoded ?: CallRebateStatus(), result.headers, result.sentAt, result.receivedAt)
                        )
                        // Logged after resuming. With a null body, string concatenation appends
                        // the text "null".
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("CeaaRlbelt"), AppUtils.unscramble("QRep:y netsesroau beer") + decoded)
                        }
                    } else {
                        Log2.error(AppUtils.unscramble("CeaaRlbelt"), AppUtils.unscramble("QRep:y netsesroau beer") + result)
                        // On failure, the result's status, content and headers are packed into a
                        // NetException and passed to ErrorDispatcher together with the
                        // continuation. Whether and how the coroutine then resumes is up to
                        // ErrorDispatcher.
                        ErrorDispatcher.dispatch(
                            NetException(
                                result.statusCode,
                                result.statusMessage,
                                result.contentLength,
                                result.contentType,
                                result.headers,
                                result.body,
                                result.receivedAt
                            ),
                            continuation
                        )
                    }
                }
                // Registered after createRecord so the record handle exists. If the collector is
                // cancelled before the callback fires, the gateway request is cancelled as well.
                continuation.invokeOnCancellation {
                    Log2.warn(AppUtils.unscramble("CeaaRlbelt"), AppUtils.unscramble("QRe eeaslywcecuarn tadbe"))
                    record.cancel()
                }
            })
        }
    }

    /**
     * Follows the same steps as fetchStream, but sends an InterestRebateQuery under its own method
     * name and decodes a CallRebateStatus2.
     */
    override fun uploadStream(
        request: InterestRebateQuery,
        messageType: Int,
        address: Address?,
        timeoutMillis: Long?,
        options: RequestOptions?,
        traceId: String
    ): Flow<MessageEnvelope<CallRebateStatus2>> {
        return flow {
            emit(suspendCancellableCoroutine<MessageEnvelope<CallRebateStatus2>> { continuation ->
                if (Constants2.debugEnabled) {
                    Log2.info(AppUtils.unscramble("CeaaRlbelt"), AppUtils.unscramble("CReudite bql ea:eemrtas") + request)
                    AdapterRegistry.register(
                        accountId,
                        AppUtils.unscramble("Ce.mtRCelebbilRtaeaaal"),
                        InterestRebateQuery.ADAPTER,
                        CallRebateStatus2.ADAPTER
                    )
                }
                val service = ChatUtils.getJointService(Gateway::class.java)
                val record = service.createRecord(
                    url = appKey,
                    uid = deviceId,
                    route = address ?: endpoint,
                    path = accountId,
                    method = AppUtils.unscramble("Ce.mtRCelebbilRtaeaaal"),
                    reason = messageType,
                    body = request.encode(),
                    timeoutMs = timeoutMillis,
                    options = options,
                    traceId = traceId
                ) callback@{ result ->
                    if (result.isSuccess()) {
                        // As in fetchStream, a decode failure resumes with the exception and skips
                        // the normal resume, and a null body leads to a default CallRebateStatus2.
                        val decoded = result.body?.let { try { CallRebateStatus2.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        continuation.resume(
                            MessageEnvelope(decoded ?: CallRebateStatus2(), result.headers, result.sentAt, result.receivedAt)
                        )
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("CeaaRlbelt"), AppUtils.unscramble("CRep:m natsesioal beer") + decoded)
                        }
                    } else {
                        Log2.error(AppUtils.unscramble("CeaaRlbelt"), AppUtils.unscramble("CRep:m natsesioal beer") + result)
                        ErrorDispatcher.dispatch(
                            NetException(
                                result.statusCode,
                                result.statusMessage,
                                result.contentLength,
                                result.contentType,
                                result.headers,
                                result.body,
                                result.receivedAt
                            ),
                            continuation
                        )
                    }
                }
                continuation.invokeOnCancellation {
                    Log2.warn(AppUtils.unscramble("CeaaRlbelt"), AppUtils.unscramble("CRe eaaslmwceclain tadbe"))
                    record.cancel()
                }
            })
        }
    }
}
