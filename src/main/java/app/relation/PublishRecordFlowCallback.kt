/*
 * Completes a suspended request that expects an IntimacyStatusInfo reply from a gateway
 * RpcResponse. On success the body is decoded and resumed as a MessageEnvelope carrying the
 * response headers and timestamps. On failure the response is logged and converted into a
 * NetException, which is passed with the continuation to ErrorDispatcher.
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
class PublishRecordFlowCallback(
    private val cont: CancellableContinuation<MessageEnvelope<IntimacyStatusInfo>>
) : (RpcResponse) -> Unit {
    override fun invoke(response: RpcResponse) {
        if (response.isSuccess()) {
            // A null body yields a null result, and the envelope then holds a default
            // IntimacyStatusInfo instead of failing.
            val result = response.body?.let {
                // On a decode exception the continuation resumes with that exception, and the
                // return skips the envelope, so it is resumed only once.
                try { IntimacyStatusInfo.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return }
            }
            val envelope = MessageEnvelope(
                result ?: IntimacyStatusInfo(),
                response.headers,
                response.sentAt,
                response.receivedAt
            )
            // Resumes before the optional debug log, so logging cannot delay the waiting
            // coroutine.
            cont.resume(envelope)
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.decode("Rialtneo"), AppUtils.decode("Gtywt o iMdsntcrremaeeRuISse:tIaapns") + result)
            }
        } else {
            Log2.error(AppUtils.decode("Rialtneo"), AppUtils.decode("Gtywt o iMdsntcrremaeeRuISse:tIaapns") + response)
            // This branch does not resume the continuation itself; it hands it to ErrorDispatcher
            // along with the status, headers and body taken from the response.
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
