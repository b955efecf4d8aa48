/*
 * Sends one TargetUidRequest2 through the Gateway service and passes the decoded CloseFriendList,
 * wrapped in a MessageEnvelope, to a flow collector. The request runs inside
 * suspendCancellableCoroutine. PublishStatusFlowCallback resumes the coroutine from the gateway's
 * response, and PublishStatusFlowCancelHandler cancels the same gateway job if the coroutine is
 * cancelled first.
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
class PublishStatusFlow(
    private val message: TargetUidRequest2,
    private val flows: PublishFlows,
    private val address: Address?,
    private val flags: Int,
    private val parentId: Long?,
    private val options: RequestOptions?,
    private val tag: String?
) {
    /**
     * Posts one TargetUidRequest2 and emits exactly one envelope per call.
     */
    suspend operator fun invoke(collector: FlowCollector<MessageEnvelope<CloseFriendList>>) {
        // The coroutine stays here until the callback resumes it. If decoding fails, the exception
        // is thrown from this call and the emit below is skipped.
        val envelope = suspendCancellableCoroutine<MessageEnvelope<CloseFriendList>> { cont ->
            if (Constants2.debugEnabled) {
                // Debug-only, and repeated on each call: it logs the request and registers both
                // adapters under flows.clientId with the same name later passed to createRecord.
                Log2.info(AppUtils.decode("Rialtneo"), AppUtils.decode("LlrsudtF siereod:iestnCseq e") + message)
                // 调试模式下注册适配器
                AdapterRegistry.register(flows.clientId, AppUtils.decode("RiioienCrlLesseoF.dslntta"),
                    TargetUidRequest2.ADAPTER,
                    CloseFriendList.ADAPTER
                )
            }
            // 获取网关服务
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // The address argument takes precedence when non-null, otherwise flows.defaultSource
            // is used. The returned job is needed for the cancel handler registered next.
            val job = gateway.createRecord(
                flows.host, flows.path,
                address ?: flows.defaultSource, flows.clientId,
                AppUtils.decode("RiioienCrlLesseoF.dslntta"), flags, message.encode(),
                timeoutMs = parentId, options = options, traceId = tag, callback = PublishStatusFlowCallback(cont)
            )
            // 注册取消处理
            cont.invokeOnCancellation(PublishStatusFlowCancelHandler(job))
        }
        // This line is reached only after a value has been resumed.
        collector.emit(envelope)
    }
}
