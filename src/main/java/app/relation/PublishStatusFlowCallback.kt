/*
 * Completes a suspended PublishStatusFlow request from a gateway RpcResponse. On success the body
 * is decoded with CloseFriendList.ADAPTER and resumed as a MessageEnvelope with the response
 * headers and send and receive times. On failure the response is logged and converted into a
 * NetException, which goes to ErrorDispatcher together with the continuation.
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
class PublishStatusFlowCallback(
    private val cont: CancellableContinuation<MessageEnvelope<CloseFriendList>>
) : (RpcResponse) -> Unit {
    override fun invoke(response: RpcResponse) {
        if (response.isSuccess()) {
            // An absent body yields null here, so the envelope carries a default
            // CloseFriendList.
            val result = response.body?.let {
                // The return after resumeWithException keeps the code below from resuming the same
                // continuation a second time.
                try { CloseFriendList.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return }
            }
            val envelope = MessageEnvelope(
                result ?: CloseFriendList(),
                response.headers,
                response.sentAt,
                response.receivedAt
            )
            // The caller is resumed before the debug-only log, so the log adds no delay to the
            // reply.
            cont.resume(envelope)
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.decode("Rialtneo"), AppUtils.decode("Llrsp:CirstesiFoo see esdnn") + result)
            }
        } else {
            Log2.error(AppUtils.decode("Rialtneo"), AppUtils.decode("Llrsp:CirstesiFoo see esdnn") + response)
            // The continuation is not resumed in this branch but passed on; the NetException
            // copies status, content fields, headers, body and receive time from the response.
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
