package app.live.proto2

import app.chat.compose.ServiceLocator
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.errors.ErrorDispatcher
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

/**
 * Gateway 实现
 *
 * 每个 RPC 方法返回只发射一次结果的 Flow
 */
class FlowGateway(
    val accountId: String,
    val sessionKey: String,
    val clientId: String,
    val fallbackOptions: Address,
) : LiveRoomService {

    override fun fetchRoomPlayers(
        options: LiveSidebarRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<LiveActivityRewards>> = flow {
        // The gateway is named explicitly because inside flow {} the bare receiver is the
        // FlowCollector, not this class.
        publishFlow(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)
    }



    override fun fetchRoomUsers(
        options: GetGiftActionRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<GiftRuleResponse>> = flow {
        // The callback-style gateway call is turned into a suspension here, and the flow body
        // waits until the callback resumes. The flow is cold, so every new collection sends a
        // fresh request.
        val result = suspendCancellableCoroutine<MessageEnvelope<GiftRuleResponse>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    AppUtils.unscramble("LoevCeir"),
                    AppUtils.unscramble("GfieteA sttu oetec:qrdinG") + options
                )

                // 注册反序列化信息
                AdapterRegistry.register(
                    accountId, AppUtils.unscramble("LoetoCtcvGtrfeA.ineiiG"),
                    GetGiftActionRequest.ADAPTER, GiftRuleResponse.ADAPTER
                )
            }

            // The gateway is looked up on each call rather than kept in a field, so every request
            // uses whatever instance the service locator returns at that moment.
            val gateway = ServiceLocator.getJointService(Gateway::class.java)

            // A null address falls back to the constructor's fallbackOptions. The method string
            // passed here matches the one used in the adapter registration above, so the two must
            // change together.
            val handle = gateway.createWithDefaults(
                sessionKey, clientId, address ?: fallbackOptions, accountId,
                AppUtils.unscramble("LoetoCtcvGtrfeA.ineiiG"), publishTimeoutMs, options.encode(), null, tokenId, reqOptions, traceId,
                callback = { response ->
                    if (response.isSuccess) {
                        // A successful response may carry no body, and in that case decoded is
                        // null.
                        val decoded = response.body?.let { bytes ->
                            GiftRuleResponse.ADAPTER.decode(bytes)
                        }
                        // A success with no body still resumes, with a default-constructed
                        // GiftRuleResponse, so collectors never get a null payload on success. The
                        // resume comes before the debug log, so the log cannot hold back the
                        // result.
                        cont.resume(MessageEnvelope(decoded ?: GiftRuleResponse(), response.headers, response.sentAt, response.receivedAt))
                        if (Constants2.debugEnabled) Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("Gfiestcreinntse Gootp A:") + decoded)
                    } else {
                        Log2.error(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("Gfiestcreinntse Gootp A:") + response)
                        // On failure this callback never resumes the continuation itself. The
                        // continuation goes to ErrorDispatcher together with a NetException built
                        // from the response, and ErrorDispatcher decides what the collector
                        // receives.
                        ErrorDispatcher.dispatch(
                            NetException(response.code, response.message, response.reason, response.errorType, response.headers, response.body, response.receivedAt),
                            cont
                        )
                    }
                  }
                )

            // 协程取消时，取消 RPC 调用
            cont.invokeOnCancellation {
                // This runs only when the coroutine is cancelled, not after a normal resume. It is
                // registered after createWithDefaults returns because it needs the handle.
                Log2.warn(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("GfiandtnceAweiseol Gcatt c"))
                handle.cancel()
            }
        }
        // This emits exactly one value, and then the flow completes. If the suspension ends with
        // an exception, emit is never reached and nothing is emitted.
        emit(result)
    }


    override fun fetchRoomSettings(
        options: RoomTargetRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<LiveStatus>> = flow {
        // This follows the same steps as fetchRoomUsers, using RoomTargetRequest and LiveStatus. A
        // success with no body resumes with LiveStatus().
        val result = suspendCancellableCoroutine<MessageEnvelope<LiveStatus>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    AppUtils.unscramble("LoevCeir"),
                    AppUtils.unscramble("GvnUetenBreLf diIsgqtDieyou I:") + options
                )

                // 注册反序列化信息
                AdapterRegistry.register(
                    accountId, AppUtils.unscramble("LoeifICtgyeLniGornvI.DUevBi"),
                    RoomTargetRequest.ADAPTER, LiveStatus.ADAPTER
                )
            }

            val gateway = ServiceLocator.getJointService(Gateway::class.java)

            val handle = gateway.createWithDefaults(
                sessionKey, clientId, address ?: fallbackOptions, accountId,
                AppUtils.unscramble("LoeifICtgyeLniGornvI.DUevBi"), publishTimeoutMs, options.encode(), null, tokenId, reqOptions, traceId,
                callback = { response ->
                    if (response.isSuccess) {
                        val decoded = response.body?.let { bytes ->
                            LiveStatus.ADAPTER.decode(bytes)
                        }
                        cont.resume(MessageEnvelope(decoded ?: LiveStatus(), response.headers, response.sentAt, response.receivedAt))
                        if (Constants2.debugEnabled) Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("GvnUestgys:iBpefrLIeo  InDnio") + decoded)
                    } else {
                        Log2.error(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("GvnUestgys:iBpefrLIeo  InDnio") + response)
                        ErrorDispatcher.dispatch(
                            NetException(response.code, response.message, response.reason, response.errorType, response.headers, response.body, response.receivedAt),
                            cont
                        )
                    }
                }
            )

            // 协程取消时，取消 RPC 调用
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("GvnUandio aegIctfseBcn IlwDeiyL"))
                handle.cancel()
            }
        }
        emit(result)
    }



    override fun fetchRoomEvents(
        options: LiveToolboxSwitch3,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<EmptyMessage2>> = flow {
        publishFlowAbw(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)
    }



    override fun fetchRoomMessages(
        options: ScenePage,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<LiveRoomPage>> = flow {
        syncFlow(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)
    }


    override fun fetchRoomStatus(
        options: LiveGiftBatch,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<GiftActionList>> = flow {
        chatFetchFlow(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)
    }


    override fun fetchRoomBanner(
        options: LiveIdWrapper,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<EmptyResponse>> = flow {
        publishFlowRg(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)
    }

    override fun fetchRoomTheme(
        options: LiveId,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<IntKeyedEmptyMessage>> = flow {
        // This follows the same steps as fetchRoomUsers, using LiveId and IntKeyedEmptyMessage. A
        // success with no body resumes with IntKeyedEmptyMessage().
        val result = suspendCancellableCoroutine<MessageEnvelope<IntKeyedEmptyMessage>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    AppUtils.unscramble("LoevCeir"),
                    AppUtils.unscramble("CNekrqeaUsde wRrdeeuiass meTl:ratw") + options
                )

                // 注册反序列化信息
                AdapterRegistry.register(
                    accountId, AppUtils.unscramble("LolerRdriski.wsvaTrmeeaCaeUwCNe"),
                    LiveId.ADAPTER, IntKeyedEmptyMessage.ADAPTER
                )
            }

            val gateway = ServiceLocator.getJointService(Gateway::class.java)

            val handle = gateway.createWithDefaults(
                sessionKey, clientId, address ?: fallbackOptions, accountId,
                AppUtils.unscramble("LolerRdriski.wsvaTrmeeaCaeUwCNe"), publishTimeoutMs, options.encode(), null, tokenId, reqOptions, traceId,
                callback = { response ->
                    if (response.isSuccess) {
                        val decoded = response.body?.let { bytes ->
                            IntKeyedEmptyMessage.ADAPTER.decode(bytes)
                        }
                        cont.resume(MessageEnvelope(decoded ?: IntKeyedEmptyMessage(), response.headers, response.sentAt, response.receivedAt))
                        if (Constants2.debugEnabled) Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("CNekrseisR narwplTd:Urme awsoesea") + decoded)
                    } else {
                        Log2.error(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("CNekrseisR narwplTd:Urme awsoesea") + response)
                        ErrorDispatcher.dispatch(
                            NetException(response.code, response.message, response.reason, response.errorType, response.headers, response.body, response.receivedAt),
                            cont
                        )
                    }
                }
            )

            // 协程取消时，取消 RPC 调用
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("CNekrsclwaa lmTdaar eUwescsneeiRadw"))
                handle.cancel()
            }
        }
        emit(result)
    }




    override fun fetchRoomSeats(
        options: LiveIdMessage,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<EmptyPayload>> = flow {
        chatSendFlow(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)
    }


    override fun fetchRoomMembers(
        options: LiveRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<LiveToolboxSwitchList>> = flow {
        publishFlowS2(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)
    }


    override fun fetchRoomRanking(
        options: GetEnterTicketInfoRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<TicketStatus>> = flow {
        syncFlowC(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)
    }


    override fun fetchRoomGifts(
        options: LiveGiftRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<EmptyMessage3>> = flow {
        syncFlowB(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)
    }




}
