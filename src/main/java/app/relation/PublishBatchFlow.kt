/*
 * Sends one TargetUidInfo request through the Gateway service and passes the decoded
 * UserRelationInfo reply, wrapped in a MessageEnvelope, to a flow collector. The coroutine stays
 * suspended until PublishBatchFlowCallback resumes it. PublishBatchFlowCancelHandler holds the
 * same request job, so cancelling the caller also cancels the gateway request.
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
class PublishBatchFlow(
    private val message: TargetUidInfo,
    private val flows: PublishFlows,
    private val address: Address?,
    private val flags: Int,
    private val parentId: Long?,
    private val options: RequestOptions?,
    private val tag: String?
) {
    suspend operator fun invoke(collector: FlowCollector<MessageEnvelope<UserRelationInfo>>) {
        // A decode failure in the callback is thrown from this call, so emit below is never
        // reached for that request.
        val envelope = suspendCancellableCoroutine<MessageEnvelope<UserRelationInfo>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.decode("Rialtneo"), AppUtils.decode("GnoudBfe Iqe en:edirtts") + message)
                // 调试模式下注册适配器
                AdapterRegistry.register(flows.clientId, AppUtils.decode("Riedenio.ItnofBtnaGl"),
                    TargetUidInfo.ADAPTER,
                    UserRelationInfo.ADAPTER
                )
            }
            // 获取网关服务
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // A non-null caller address is used, otherwise flows.defaultSource. The name passed
            // here is the same one registered with AdapterRegistry in debug mode.
            val job = gateway.createRecord(
                flows.host, flows.path,
                address ?: flows.defaultSource, flows.clientId,
                AppUtils.decode("Riedenio.ItnofBtnaGl"), flags, message.encode(),
                timeoutMs = parentId, options = options, traceId = tag, callback = PublishBatchFlowCallback(cont)
            )
            // 注册取消处理
            cont.invokeOnCancellation(PublishBatchFlowCancelHandler(job))
        }
        // Runs only after the continuation has resumed with a value, so each invoke emits at most
        // one envelope.
        collector.emit(envelope)
    }
}
