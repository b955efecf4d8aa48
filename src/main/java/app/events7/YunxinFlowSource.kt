/*
 * Sends a YunxinEvent to the gateway and exposes the reply as a cold Flow that emits one
 * MessageEnvelope per collection. Each collection encodes the event and calls createRecord with
 * the stored account, secret and key. It then suspends until the callback resumes it. A success
 * resumes with a decoded EmptyMessage, a body that fails to decode resumes with that exception,
 * and a failed response goes to ErrorDispatcher. Cancelling the collector cancels the gateway
 * request.
 */
package app.events7

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 事件数据源
 * 向网关发送事件并接收服务端的响应
 *
 * @param key 事件键
 * @param account 客户端账号
 * @param secret 客户端密钥
 * @param fallback 默认网关地址
 */
class YunxinFlowSource(
    val key: String,
    val account: String,
    val secret: String,
    val fallback: Address
) : EventService {
    /**
     * 发送事件并接收响应
     *
     * @param event 事件消息
     * @param priority 传输优先级
     * @param address 显式网关地址
     * @param ttl 生存时间
     * @param options 请求配置
     * @param traceId 链路追踪ID
     * @return 只发出一个响应的流
     */
    override fun streamRecords(event: YunxinEvent, priority: Int, address: Address?, ttl: Long?, options: RequestOptions, traceId: String): Flow<MessageEnvelope<EmptyMessage>> = flow {
        // Only in debug mode, the event is logged and both adapters are registered with
        // AdapterRegistry under key.
        if (Constants2.debugEnabled) {
            Log2.info(AppUtils.unscramble("Ynuxin"), AppUtils.unscramble("E e:tsvq undeeetr") + event)
            AdapterRegistry.register(key, AppUtils.unscramble("YnnitExn.euv"), YunxinEvent.ADAPTER, EmptyMessage.ADAPTER)
        }
        val gateway = ChatUtils.getJointService(Gateway::class.java)
        // The callback bridges the gateway call into the coroutine. An explicit address is used
        // when given, otherwise fallback. The returned handle is kept so that cancellation can
        // abort the request.
        emit(suspendCancellableCoroutine<MessageEnvelope<EmptyMessage>> { continuation ->
            val cancelHandle = gateway.createRecord(account, secret, address ?: fallback, key, AppUtils.unscramble("YnnitExn.euv"), priority, event.encode(), null, ttl, options, traceId) callback@{ response ->
                if (response.isSuccess()) {
                    // A body that fails to decode resumes the coroutine with that exception and
                    // leaves the callback early, so resume is not called a second time. A null
                    // body becomes an empty EmptyMessage on the next line.
                    val decoded = response.body?.let { try { EmptyMessage.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                    val reply = MessageEnvelope(decoded ?: EmptyMessage(), response.headers, response.sentAt, response.receivedAt)
                    continuation.resume(reply)
                    if (Constants2.debugEnabled) Log2.info(AppUtils.unscramble("Ynuxin"), AppUtils.unscramble("E o rsnnt:pseeev") + decoded)
                } else {
                    Log2.error(AppUtils.unscramble("Ynuxin"), AppUtils.unscramble("E o rsnnt:pseeev") + response)
                    val exception = NetException(response.statusCode, response.statusMessage, response.contentLength, response.contentType, response.headers, response.body, response.receivedAt)
                    ErrorDispatcher.dispatch(exception, continuation)
                }
            }
            // Registered after createRecord returns, because it needs the handle to cancel the
            // in-flight gateway request.
            continuation.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Ynuxin"), AppUtils.unscramble("E cln ewctesevanda"))
                cancelHandle.cancel(null)
            }
        })
    }
}
