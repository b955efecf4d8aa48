/*
 * Sends one TokenRequest2 through the Gateway service and passes the EmptyMessage3 reply, wrapped
 * in a MessageEnvelope, to a flow collector. The suspended coroutine is completed by
 * PublishFlowCallback. PublishFlowCancelHandler is registered on the same continuation with the
 * job that createRecord returned, so cancelling the caller also stops the request.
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
import app.util3.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 发送请求并将响应发射到流中
 */
class PublishFlow(
    private val message: TokenRequest2,
    private val flows: PublishFlows,
    private val address: Address?,
    private val flags: Int,
    private val parentId: Long?,
    private val options: RequestOptions?,
    private val tag: String?
) {
    suspend operator fun invoke(collector: FlowCollector<MessageEnvelope<EmptyMessage3>>) {
        // Suspends until the callback resumes. If decoding fails in the callback, the exception is
        // thrown here and nothing is emitted.
        val envelope = suspendCancellableCoroutine<MessageEnvelope<EmptyMessage3>> { cont ->
            if (Constants2.debugEnabled) {
                // In debug mode this step runs on every call. It logs the outgoing message and
                // registers the request and reply adapters under flows.clientId.
                Log2.info(AppUtils.decode("Rialtneo"), AppUtils.decode("Avilnudrbartpniepd :neot oUeseeqR") + message)
                // 调试模式下注册适配器
                AdapterRegistry.register(flows.clientId, AppUtils.decode("RipenaenoitapbioUl.dlntevrRnAo"),
                    TokenRequest2.ADAPTER,
                    EmptyMessage3.ADAPTER
                )
            }
            // 获取网关服务
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // Uses the caller's address when it is given, otherwise flows.defaultSource. The
            // message is encoded before it is handed to the gateway.
            val job = gateway.createRecord(
                flows.host, flows.path,
                address ?: flows.defaultSource, flows.clientId,
                AppUtils.decode("RipenaenoitapbioUl.dlntevrRnAo"), flags, message.encode(),
                timeoutMs = parentId, options = options, traceId = tag, callback = PublishFlowCallback(cont)
            )
            // 注册取消处理
            cont.invokeOnCancellation(PublishFlowCancelHandler(job))
        }
        // Emits only after a successful resume, so the collector receives exactly the one envelope
        // built by PublishFlowCallback.
        collector.emit(envelope)
    }
}
