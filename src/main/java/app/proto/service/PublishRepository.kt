/*
 * Implements FeedStreamService by sending an AnchorMessage through the Gateway service obtained
 * from ChatUtils and turning its callback reply into a Flow. streamFeed builds a cold flow: each
 * collection encodes the request, starts one createRecord call, suspends until the callback
 * resumes it, then emits one MessageEnvelope<FollowMessage>. The four constructor values are
 * passed on every call, and addresses is used whenever baseUri is null. Cancelling the collecting
 * coroutine cancels the job returned by createRecord.
 */
package app.proto.service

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
import com.normetra.lib.wire.publish.NetException
import V2.ErrorDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class PublishRepository(
    val _appId: String,
    val _userId: String,
    val _orgId: String,
    val addresses: Address
) : FeedStreamService {

    override fun streamFeed(
        request: AnchorMessage,
        timeoutMs: Int,
        baseUri: Address?,
        method: Long?,
        headers: RequestOptions?,
        requestId: String?
    ): Flow<MessageEnvelope<FollowMessage>> = flow {
        // Nothing runs until the flow is collected; suspendCancellableCoroutine bridges the
        // callback, so the flow body waits here and emit runs only after a resume.
        val result = suspendCancellableCoroutine<MessageEnvelope<FollowMessage>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.debug(AppUtils.unscramble("WihsGtif"), AppUtils.unscramble("CIeodqeeilee LwrdnGuclsv keoh:Fitu") + request)
                AdapterRegistry.register(
                    _appId,
                    AppUtils.unscramble("WihnFwefcvoi.LlseodkGtlCieiuGIh"),
                    AnchorMessage.ADAPTER,
                    FollowMessage.ADAPTER
                )
            }
            val service = ChatUtils.getJointService(Gateway::class.java)
            // The request is serialised here, so a request with anchorUid 0 and no unknown fields
            // yields an empty body.
            val bodyBytes: ByteArray = AnchorMessage.ADAPTER.encode(request)
            // The returned job is kept only so the cancellation handler below can cancel it.
            val job = service.createRecord(
                route = baseUri ?: addresses,
                url = _userId,
                uid = _orgId,
                path = _appId,
                method = AppUtils.unscramble("WihnFwefcvoi.LlseodkGtlCieiuGIh"),
                reason = timeoutMs,
                body = bodyBytes,
                timeoutMs = method,
                options = headers,
                traceId = requestId,
                callback = callback@{ response: RpcResponse ->
                    if (response.isSuccess()) {
                        // A decode failure resumes the continuation with that exception and leaves
                        // the callback, so no envelope is built and the collector receives the
                        // exception.
                        val responseBody = response.body?.let { bodyBytes ->
                            try { FollowMessage.ADAPTER.decode(bodyBytes) } catch (e: Exception) { continuation.resumeWithException(e); return@callback }
                        }
                        // A successful response with no body still yields an envelope, carrying
                        // FollowMessage() with canFollow false; headers and both timestamps come
                        // from the response.
                        val envelope = MessageEnvelope(
                            payload = responseBody ?: FollowMessage(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt,
                        )
                        continuation.resume(envelope)
                        // Debug logging of the decoded body happens after the resume, so it cannot
                        // delay the waiting coroutine.
                        if (Constants2.debugEnabled) {
                            Log2.debug(
                                AppUtils.unscramble("WihsGtif"),
                                AppUtils.unscramble("CIeodsecvw neFuphoe:irkG iLsonlel") + responseBody
                            )
                        }
                    } else {
                        // On failure the response is logged as an error, then a NetException built
                        // from its status, content and header values is passed, with the
                        // continuation, to ErrorDispatcher.dispatch; this branch does not itself
                        // resume the continuation.
                        Log2.error(
                            AppUtils.unscramble("WihsGtif"),
                            AppUtils.unscramble("CIeodsecvw neFuphoe:irkG iLsonlel") + response)
                        ErrorDispatcher.dispatch(
                            NetException(
                                response.statusCode,
                                response.statusMessage,
                                response.contentLength,
                                response.contentType,
                                response.headers,
                                response.body,
                                response.receivedAt
                            ), continuation
                        )
                    }
                }
            )
            // Registered after createRecord returns so that job is in scope; on cancellation a
            // warning is logged and the job is cancelled.
            continuation.invokeOnCancellation {
                Log2.warn(
                    AppUtils.unscramble("WihsGtif"),
                    AppUtils.unscramble("CIeodschLli lkoeaeF eiuelcvnGncwadw")
                )
                job.cancel()
            }
        }
        // Exactly one value is emitted per collection, after which the flow completes.
        emit(result)
    }
}
