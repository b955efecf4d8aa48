/*
 * Completes a suspended request from a gateway RpcResponse. On success the body is decoded with
 * UserRelationInfo.ADAPTER and resumed as a MessageEnvelope carrying the response headers and send
 * and receive times. On failure the response is logged and copied into a NetException, which goes
 * to ErrorDispatcher together with the continuation.
 */
package app.relation

import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher
import app.model5.RpcResponse
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// 解析响应并恢复协程，失败时分发异常
class PublishBatchFlowCallback(
    private val cont: CancellableContinuation<MessageEnvelope<UserRelationInfo>>
) : (RpcResponse) -> Unit {
    override fun invoke(response: RpcResponse) {
        if (response.isSuccess()) {
            // A missing body yields null, so the envelope holds a default UserRelationInfo instead.
            val result = response.body?.let {
                // The early return skips building the envelope, so the continuation is resumed
                // only once, with the decode exception.
                try { UserRelationInfo.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return }
            }
            val envelope = MessageEnvelope(
                result ?: UserRelationInfo(),
                response.headers,
                response.sentAt,
                response.receivedAt
            )
            // The waiting coroutine is resumed before the debug log runs, so logging adds no delay
            // to the caller.
            cont.resume(envelope)
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.decode("Rialtneo"), AppUtils.decode("Gnop:i ntfsdsBone Ieer") + result)
            }
        } else {
            Log2.error(AppUtils.decode("Rialtneo"), AppUtils.decode("Gnop:i ntfsdsBone Ieer") + response)
            // The continuation is handed on and not resumed in this branch. NetException gets the
            // status, content, headers, body and receive time from the response.
            ErrorDispatcher.dispatch(
                NetException(
                    response.statusCode,
                    response.statusMessage,
                    response.contentLength,
                    response.contentType,
                    response.headers,
                    response.body,
                    response.receivedAt
                ),
                cont
            )
        }
    }
}
