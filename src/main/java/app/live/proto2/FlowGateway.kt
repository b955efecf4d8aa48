/*
 * Turns each LiveRoomService call into a cold, single-value Flow. Nothing is sent until the Flow
 * is collected, and each collection sends a fresh request. Six paths build the gateway callback
 * inline: fetchRoomUsers, fetchRoomSettings, fetchRoomTheme and the publishLiveIdFlow,
 * publishToolboxSwitchFlow and publishToolboxListFlow helpers. publishFlow hands its callback and
 * cancel handler to SyncResponseHandlerD and SyncCancelHandlerD. Five overrides leave the work to
 * SyncFlow, SyncFlowB, SyncFlowC, ChatFetchFlow or ChatSendFlow. The only shared state is the four
 * constructor values, which are read and never changed.
 */
package app.live.proto2

import app.chat.compose.ChatUtils.getJointService
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.util3.AppUtils
import V2.ErrorDispatcher
import com.normetra.lib.scommon.RPCReason
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The trace tag sent when a caller gives none: empty, as the callers of the other services pass it. */
internal val defaultChatTag: String = AppUtils.unscramble("")

/**
 * Wraps gateway calls as single-value Flows. Each method encodes its message, sends it through
 * Gateway.createRecord and suspends until a response or cancellation. LiveRoomService's
 * StreamRequestFactory creates it with the account id, session key, client id and fallback address. Debug builds also log
 * the request and register its adapters.
 */
class FlowGateway(
    val accountId: String,
    val sessionKey: String,
    val clientId: String,
    val fallbackOptions: Address,
) : LiveRoomService {
    // Positional arguments map publishTimeoutMs onto publishFlow's addressKey, tokenId onto
    // appUserId and traceId onto tag. For example, fetchRoomPlayers(opts, 5000, null, 42L, ro,
    // "t") gives createRecord 5000 as its sixth argument, timeoutMs = 42 and fallbackOptions as
    // the address. These are the same slots fetchRoomUsers fills directly, so reordering
    // publishFlow's parameters would silently shift them.
    override fun fetchRoomPlayers(
        options: LiveSidebarRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<LiveActivityRewards>> = publishFlow(options, address, publishTimeoutMs, tokenId, reqOptions, traceId)

    // Builds the whole call inline. The body runs inside flow { }, so the debug logging, adapter
    // registration and gateway request all run again on every collection, not when this method is
    // called.
    override fun fetchRoomUsers(
        options: GetGiftActionRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<GiftRuleResponse>> = flow {
        // Suspends the collector until the gateway callback resumes cont or the collector is
        // cancelled. A resumeWithException is rethrown here, so emit below is skipped and the Flow
        // fails with that exception.
        val result = suspendCancellableCoroutine<MessageEnvelope<GiftRuleResponse>> { cont ->
            if (Constants2.debugEnabled) {
                // Logging and adapter registration both sit behind Constants2.debugEnabled, so a
                // non-debug run sends the request without registering these adapters.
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

            // The gateway is looked up on each collection rather than held in a field.
            val gateway = getJointService(Gateway::class.java)

            // A null address falls back to fallbackOptions. The arguments are positional:
            // publishTimeoutMs goes sixth, the encoded message seventh, then null, tokenId,
            // reqOptions and traceId. The same method string is passed to AdapterRegistry.register
            // above.
            val handle = gateway.createRecord(
                sessionKey, clientId, address ?: fallbackOptions, accountId,
                AppUtils.unscramble("LoetoCtcvGtrfeA.ineiiG"), publishTimeoutMs, options.encode(), null, tokenId, reqOptions, traceId,
                callback = callback@{ response ->
                    if (response.isSuccess()) {
                        // The body, when present, is decoded with GiftRuleResponse.ADAPTER. A
                        // decode error resumes cont with that exception and returns from the
                        // callback at once, because resuming the same continuation a second time
                        // would throw IllegalStateException.
                        val decoded = response.body?.let { bytes ->
                            try { GiftRuleResponse.ADAPTER.decode(bytes) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        // A success with no body yields GiftRuleResponse(), so the collector
                        // always gets a non-null message. Headers and the sent and received
                        // timestamps are copied from the response unchanged.
                        cont.resume(MessageEnvelope(decoded ?: GiftRuleResponse(), response.headers, response.sentAt, response.receivedAt))
                        // This is logged after resuming, and it prints decoded. For a bodiless
                        // success that value is null, not the default that was emitted.
                        if (Constants2.debugEnabled) Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("Gfiestcreinntse Gootp A:") + decoded)
                    } else {
                        // Failures are logged even when debug is off.
                        Log2.error(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("Gfiestcreinntse Gootp A:") + response)
                        // The response's status, length, type, headers, body and receive time are
                        // packed into a NetException and passed along with cont. This branch never
                        // resumes cont itself, so completing the collector on failure is left to
                        // ErrorDispatcher.dispatch.
                        ErrorDispatcher.dispatch(
                            NetException(response.statusCode, response.statusMessage, response.contentLength, response.contentType, response.headers, response.body, response.receivedAt),
                            cont
                        )
                    }
                  }
                )

            // 协程取消时，取消 RPC 调用
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("GfiandtnceAweiseol Gcatt c"))
                // Cancelling the collector's coroutine runs this handler, which stops the gateway
                // request through the handle createRecord returned. A warning is logged on every
                // cancellation, whether or not debug is on.
                handle.cancel()
            }
        }
        // Emits exactly one envelope, after which the flow completes.
        emit(result)
    }

    override fun fetchRoomSettings(
        options: CallStateTransferReason,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<LiveStatus>> = flow {
        // This follows the same steps as fetchRoomUsers, using CallStateTransferReason and LiveStatus. A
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
                    CallStateTransferReason.ADAPTER, LiveStatus.ADAPTER
                )
            }

            val gateway = getJointService(Gateway::class.java)

            // Argument order matches fetchRoomUsers: timeout sixth, then the encoded
            // CallStateTransferReason, null, tokenId, reqOptions and traceId.
            val handle = gateway.createRecord(
                sessionKey, clientId, address ?: fallbackOptions, accountId,
                AppUtils.unscramble("LoeifICtgyeLniGornvI.DUevBi"), publishTimeoutMs, options.encode(), null, tokenId, reqOptions, traceId,
                callback = callback@{ response ->
                    if (response.isSuccess()) {
                        val decoded = response.body?.let { bytes ->
                            try { LiveStatus.ADAPTER.decode(bytes) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        // The debug log below prints decoded, so a bodiless success logs null even
                        // though LiveStatus() is emitted.
                        cont.resume(MessageEnvelope(decoded ?: LiveStatus(), response.headers, response.sentAt, response.receivedAt))
                        if (Constants2.debugEnabled) Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("GvnUestgys:iBpefrLIeo  InDnio") + decoded)
                    } else {
                        Log2.error(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("GvnUestgys:iBpefrLIeo  InDnio") + response)
                        // As in fetchRoomUsers, cont is not resumed on this branch; it goes to
                        // ErrorDispatcher.dispatch with the NetException.
                        ErrorDispatcher.dispatch(
                            NetException(response.statusCode, response.statusMessage, response.contentLength, response.contentType, response.headers, response.body, response.receivedAt),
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

    // Delegates to publishToolboxSwitchFlow. As with fetchRoomPlayers, publishTimeoutMs lands in
    // addressKey and tokenId in appUserId.
    override fun fetchRoomEvents(
        options: LiveToolboxSwitch3,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<EmptyMessage2>> = publishToolboxSwitchFlow(options, address, publishTimeoutMs, tokenId, reqOptions, traceId)

    // The SyncFlow instance is created inside flow { }, so each collection builds a new one.
    override fun fetchRoomMessages(
        options: ScenePage,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<LiveRoomPage>> = flow {
        // collect(this) passes this FlowCollector on. Every value SyncFlow emits is re-emitted
        // downstream in the collector's coroutine, and any exception it throws ends this flow too.
        SyncFlow(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId).collect(this)
    }

    // Unlike the SyncFlow wrappers, ChatFetchFlow is constructed and invoked as soon as
    // fetchRoomStatus is called. The Flow its invoke returns is handed back directly.
    override fun fetchRoomStatus(
        options: LiveGiftBatch,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<GiftActionList>> = ChatFetchFlow(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)()

    // Delegates to publishLiveIdFlow with the same positional mapping as fetchRoomPlayers: timeout
    // into addressKey, tokenId into appUserId, traceId into tag.
    override fun fetchRoomBanner(
        options: LiveIdWrapper,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<EmptyResponse>> = publishLiveIdFlow(options, address, publishTimeoutMs, tokenId, reqOptions, traceId)

    // Same inline steps as fetchRoomUsers, sending a LiveId and expecting IntKeyedEmptyMessage. A
    // success without a body emits IntKeyedEmptyMessage().
    override fun fetchRoomTheme(
        options: LiveId,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<IntKeyedEmptyMessage>> = flow {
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

            val gateway = getJointService(Gateway::class.java)

            val handle = gateway.createRecord(
                sessionKey, clientId, address ?: fallbackOptions, accountId,
                AppUtils.unscramble("LolerRdriski.wsvaTrmeeaCaeUwCNe"), publishTimeoutMs, options.encode(), null, tokenId, reqOptions, traceId,
                callback = callback@{ response ->
                    if (response.isSuccess()) {
                        // A decode failure resumes with the exception and returns, so the resume
                        // below never runs for that response.
                        val decoded = response.body?.let { bytes ->
                            try { IntKeyedEmptyMessage.ADAPTER.decode(bytes) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        cont.resume(MessageEnvelope(decoded ?: IntKeyedEmptyMessage(), response.headers, response.sentAt, response.receivedAt))
                        if (Constants2.debugEnabled) Log2.info(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("CNekrseisR narwplTd:Urme awsoesea") + decoded)
                    } else {
                        Log2.error(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("CNekrseisR narwplTd:Urme awsoesea") + response)
                        // Failure is handed to ErrorDispatcher together with cont, not resumed
                        // here.
                        ErrorDispatcher.dispatch(
                            NetException(response.statusCode, response.statusMessage, response.contentLength, response.contentType, response.headers, response.body, response.receivedAt),
                            cont
                        )
                    }
                }
            )

            // 协程取消时，取消 RPC 调用
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("LoevCeir"), AppUtils.unscramble("CNekrsclwaa lmTdaar eUwescsneeiRadw"))
                // Cancels the handle from createRecord when the collector is cancelled.
                handle.cancel()
            }
        }
        emit(result)
    }

    // Like fetchRoomStatus, ChatSendFlow is built and invoked when fetchRoomSeats is called, not
    // when its Flow is collected.
    override fun fetchRoomSeats(
        options: LiveIdMessage,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<EmptyPayload>> = ChatSendFlow(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId)()

    // Delegates to publishToolboxListFlow: publishTimeoutMs becomes addressKey, tokenId becomes
    // appUserId and traceId becomes tag.
    override fun fetchRoomMembers(
        options: LiveRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<LiveToolboxSwitchList>> = publishToolboxListFlow(options, address, publishTimeoutMs, tokenId, reqOptions, traceId)

    // Wraps SyncFlowC the same way fetchRoomMessages wraps SyncFlow.
    override fun fetchRoomRanking(
        options: GetEnterTicketInfoRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<TicketStatus>> = flow {
        // A new SyncFlowC is built per collection, and its emissions are forwarded unchanged.
        SyncFlowC(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId).collect(this)
    }

    // Wraps SyncFlowB the same way fetchRoomMessages wraps SyncFlow.
    override fun fetchRoomGifts(
        options: LiveGiftRequest,
        publishTimeoutMs: Int,
        address: Address?,
        tokenId: Long?,
        reqOptions: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<EmptyMessage3>> = flow {
        // A new SyncFlowB is built per collection, and its emissions and errors pass straight
        // through.
        SyncFlowB(options, this@FlowGateway, address, publishTimeoutMs, tokenId, reqOptions, traceId).collect(this)
    }

    // Can be called directly with defaults. A null address uses fallbackOptions, addressKey
    // defaults to RPCReason.RPC_REASON_NONE.value, appUserId and reqOptions default to null, and
    // tag defaults to defaultChatTag. Unlike the other helpers, response handling is left to
    // SyncResponseHandlerD.
    fun publishFlow(
        message: LiveSidebarRequest,
        address: Address? = null,
        addressKey: Int = RPCReason.RPC_REASON_NONE.value,
        appUserId: Long? = null,
        reqOptions: RequestOptions? = null,
        tag: String = defaultChatTag
    ): Flow<MessageEnvelope<LiveActivityRewards>> = flow {
        // The request is logged before anything is sent, and only in debug.
        if (Constants2.debugEnabled) Log2.info(
            app.util3.AppUtils.unscramble("LoevCeir"),
            app.util3.AppUtils.unscramble(
                "GvesqetiUu:ereebeLeda rdS tis"
            ) + message
        )
        // Registers with the same method string later passed to createRecord.
        if (Constants2.debugEnabled) AdapterRegistry.register(
            accountId,
            app.util3.AppUtils.unscramble("LoeeberLdsevrCSitUieaevGi."),
            LiveSidebarRequest.ADAPTER,
            LiveActivityRewards.ADAPTER
        )
        // The continuation is wrapped in SyncResponseHandlerD and given to the gateway as its
        // callback. How success, failure and decode errors complete this emission is therefore
        // decided by that class, not here.
        emit(suspendCancellableCoroutine { consumer ->
            val listener = SyncResponseHandlerD(consumer)
            // appUserId is passed by name as timeoutMs, the slot fetchRoomUsers fills positionally
            // with tokenId. addressKey sits where fetchRoomUsers passes publishTimeoutMs.
            val sentFuture = getJointService(Gateway::class.java).createRecord(
                sessionKey,
                clientId,
                address ?: fallbackOptions,
                accountId,
                app.util3.AppUtils.unscramble("LoeeberLdsevrCSitUieaevGi."),
                addressKey,
                message.encode(),
                timeoutMs = appUserId,
                options = reqOptions,
                traceId = tag,
                callback = listener
            )
            // The handler is given the future returned by createRecord, so cancelling the
            // collector can reach the request already handed to the gateway.
            consumer.invokeOnCancellation(SyncCancelHandlerD(sentFuture))
        })
    }

    // Same parameters and defaults as publishFlow, but with the callback built inline. It sends a
    // LiveIdWrapper and expects EmptyResponse, emitting EmptyResponse() when a success carries no
    // body.
    fun publishLiveIdFlow(
        message: LiveIdWrapper,
        address: Address? = null,
        addressKey: Int = RPCReason.RPC_REASON_NONE.value,
        appUserId: Long? = null,
        reqOptions: RequestOptions? = null,
        tag: String = defaultChatTag
    ): Flow<MessageEnvelope<EmptyResponse>> = flow {
        // The request is logged only in debug.
        if (Constants2.debugEnabled) Log2.info(
            app.util3.AppUtils.unscramble("LoevCeir"),
            app.util3.AppUtils.unscramble(
                "Pacrs seu:e eheukdtcteriqT"
            ) + message
        )
        // Adapters are registered only in debug builds. The string matches the one passed to
        // createRecord below, pairing these request and response adapters with this call.
        if (Constants2.debugEnabled) AdapterRegistry.register(
            accountId,
            app.util3.AppUtils.unscramble("LouskePeteairc.ehrCcivT"),
            LiveIdWrapper.ADAPTER,
            EmptyResponse.ADAPTER
        )
        // The listener is built before createRecord because it is passed as the callback. It
        // closes over consumer, which is the only way this emission completes.
        emit(suspendCancellableCoroutine { consumer ->
            val listener: RpcListener = callback@{ response ->
                if (response.isSuccess()) {
                    // The body is null-checked and then read again with !!. A decode exception
                    // resumes consumer with it and returns, so consumer.resume below is never
                    // reached for that response.
                    val body =
                        if (null != response.body) try { EmptyResponse.ADAPTER.decode(response.body!!) } catch (e: Exception) { consumer.resumeWithException(e); return@callback } else null
                    // Headers and timestamps come from the response. The message is the decoded
                    // body or, when the body was null, EmptyResponse().
                    consumer.resume(
                        MessageEnvelope(
                            body ?: EmptyResponse(),
                            response.headers,
                            response.sentAt,
                            response.receivedAt
                        )
                    )
                    // Logged after resuming; body is null here when the response had none.
                    if (Constants2.debugEnabled) Log2.info(
                        app.util3.AppUtils.unscramble("LoevCeir"),
                        app.util3.AppUtils.unscramble(
                            "Pacrnuetoris ksspT:e ehec"
                        ) + body
                    )
                } else {
                    // Errors are logged whether or not debug is on.
                    Log2.error(
                        app.util3.AppUtils.unscramble("LoevCeir"),
                        app.util3.AppUtils.unscramble(
                            "Pacrnuetoris ksspT:e ehec"
                        ) + response
                    )
                    // consumer is handed to ErrorDispatcher with the NetException; nothing on this
                    // branch resumes it directly.
                    ErrorDispatcher.dispatch(
                        NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body, response.receivedAt
                        ), consumer
                    )
                }
            }
            // sentFuture is kept only so the cancellation handler below can stop this request.
            val sentFuture = getJointService(Gateway::class.java).createRecord(
                sessionKey,
                clientId,
                address ?: fallbackOptions,
                accountId,
                app.util3.AppUtils.unscramble("LouskePeteairc.ehrCcivT"),
                addressKey,
                message.encode(),
                timeoutMs = appUserId,
                options = reqOptions,
                traceId = tag,
                callback = listener
            )
            // Registered after createRecord so the handler can reference sentFuture.
            consumer.invokeOnCancellation {
                Log2.warn(
                    app.util3.AppUtils.unscramble("LoevCeir"),
                    app.util3.AppUtils.unscramble(
                        "Pacwaehksececuinsar Tdle ct"
                    )
                )
                // Cancelling the collector cancels the request handed to the gateway.
                sentFuture.cancel()
            }
        })
    }

    // Same shape as publishLiveIdFlow, for LiveToolboxSwitch3 to EmptyMessage2. A bodiless success
    // emits EmptyMessage2().
    fun publishToolboxSwitchFlow(
        message: LiveToolboxSwitch3,
        address: Address? = null,
        addressKey: Int = RPCReason.RPC_REASON_NONE.value,
        appUserId: Long? = null,
        reqOptions: RequestOptions? = null,
        tag: String = defaultChatTag
    ): Flow<MessageEnvelope<EmptyMessage2>> = flow {
        // Debug-only request log.
        if (Constants2.debugEnabled) Log2.info(
            app.util3.AppUtils.unscramble("LoevCeir"),
            app.util3.AppUtils.unscramble(
                "ShToinrs LoiEeetosreillqwbtdeycb:evtuiV x"
            ) + message
        )
        // Debug-only registration under the same method string passed to createRecord below.
        if (Constants2.debugEnabled) AdapterRegistry.register(
            accountId,
            app.util3.AppUtils.unscramble("LowLoxbteSilsnCtTirevVyibEciro.eoelvhi"),
            LiveToolboxSwitch3.ADAPTER,
            EmptyMessage2.ADAPTER
        )
        // Each collection suspends here until the listener resumes consumer, then emits the single
        // envelope. A resumeWithException reaches the collector as a thrown exception instead.
        emit(suspendCancellableCoroutine { consumer ->
            val listener: RpcListener = callback@{ response ->
                if (response.isSuccess()) {
                    // A decode error resumes with the exception and returns early, so the
                    // continuation is never resumed twice.
                    val body =
                        if (null != response.body) try { EmptyMessage2.ADAPTER.decode(response.body!!) } catch (e: Exception) { consumer.resumeWithException(e); return@callback } else null
                    consumer.resume(
                        MessageEnvelope(
                            body ?: EmptyMessage2(),
                            response.headers,
                            response.sentAt,
                            response.receivedAt
                        )
                    )
                    if (Constants2.debugEnabled) Log2.info(
                        app.util3.AppUtils.unscramble("LoevCeir"),
                        app.util3.AppUtils.unscramble(
                            "ShToinrnwilsts:Lbl evVrsebpce xoiteyioEo"
                        ) + body
                    )
                } else {
                    Log2.error(
                        app.util3.AppUtils.unscramble("LoevCeir"),
                        app.util3.AppUtils.unscramble(
                            "ShToinrnwilsts:Lbl evVrsebpce xoiteyioEo"
                        ) + response
                    )
                    // Failure goes to ErrorDispatcher with consumer; this callback does not resume
                    // it on this branch.
                    ErrorDispatcher.dispatch(
                        NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body, response.receivedAt
                        ), consumer
                    )
                }
            }
            // Argument layout is the same as in the other publish helpers: addressKey sixth, the
            // encoded message seventh, appUserId as timeoutMs.
            val sentFuture = getJointService(Gateway::class.java).createRecord(
                sessionKey,
                clientId,
                address ?: fallbackOptions,
                accountId,
                app.util3.AppUtils.unscramble("LowLoxbteSilsnCtTirevVyibEciro.eoelvhi"),
                addressKey,
                message.encode(),
                timeoutMs = appUserId,
                options = reqOptions,
                traceId = tag,
                callback = listener
            )
            consumer.invokeOnCancellation {
                Log2.warn(
                    app.util3.AppUtils.unscramble("LoevCeir"),
                    app.util3.AppUtils.unscramble(
                        "ShToinwaecoVe nwvxEsliircLsaib ettyldeolcb"
                    )
                )
                // Cancelling the collector cancels the pending gateway request through sentFuture.
                sentFuture.cancel()
            }
        })
    }

    // Same shape again, for LiveRequest to LiveToolboxSwitchList. A success without a body emits a
    // default LiveToolboxSwitchList() rather than null.
    fun publishToolboxListFlow(
        message: LiveRequest,
        address: Address? = null,
        addressKey: Int = RPCReason.RPC_REASON_NONE.value,
        appUserId: Long? = null,
        reqOptions: RequestOptions? = null,
        tag: String = defaultChatTag
    ): Flow<MessageEnvelope<LiveToolboxSwitchList>> = flow {
        // Debug-only request log.
        if (Constants2.debugEnabled) Log2.info(
            app.util3.AppUtils.unscramble("LoevCeir"),
            app.util3.AppUtils.unscramble(
                "GvlieyudLosneeiolr:Ti  bttxqerosEbetVe"
            ) + message
        )
        // Debug-only registration under the same method string later passed to createRecord.
        if (Constants2.debugEnabled) AdapterRegistry.register(
            accountId,
            app.util3.AppUtils.unscramble("LoeebsEieilitCLolvtxn.orvbGeoreTiyV"),
            LiveRequest.ADAPTER,
            LiveToolboxSwitchList.ADAPTER
        )
        // Suspends until the listener resumes consumer, then emits exactly one envelope.
        emit(suspendCancellableCoroutine { consumer ->
            val listener: RpcListener = callback@{ response ->
                if (response.isSuccess()) {
                    // A decode exception resumes consumer with it and returns before the normal
                    // resume.
                    val body =
                        if (null != response.body) try { LiveToolboxSwitchList.ADAPTER.decode(response.body!!) } catch (e: Exception) { consumer.resumeWithException(e); return@callback } else null
                    consumer.resume(
                        MessageEnvelope(
                            body ?: LiveToolboxSwitchList(),
                            response.headers,
                            response.sentAt,
                            response.receivedAt
                        )
                    )
                    if (Constants2.debugEnabled) Log2.info(
                        app.util3.AppUtils.unscramble("LoevCeir"),
                        app.util3.AppUtils.unscramble(
                            "Gvlieyp:ibits TVnotoEnebeorelLrsx eos"
                        ) + body
                    )
                } else {
                    Log2.error(
                        app.util3.AppUtils.unscramble("LoevCeir"),
                        app.util3.AppUtils.unscramble(
                            "Gvlieyp:ibits TVnotoEnebeorelLrsx eos"
                        ) + response
                    )
                    // consumer is passed to ErrorDispatcher with the packed NetException rather
                    // than resumed here.
                    ErrorDispatcher.dispatch(
                        NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body, response.receivedAt
                        ), consumer
                    )
                }
            }
            // A null address falls back to fallbackOptions, as in every path in this class.
            val sentFuture = getJointService(Gateway::class.java).createRecord(
                sessionKey,
                clientId,
                address ?: fallbackOptions,
                accountId,
                app.util3.AppUtils.unscramble("LoeebsEieilitCLolvtxn.orvbGeoreTiyV"),
                addressKey,
                message.encode(),
                timeoutMs = appUserId,
                options = reqOptions,
                traceId = tag,
                callback = listener
            )
            consumer.invokeOnCancellation {
                Log2.warn(
                    app.util3.AppUtils.unscramble("LoevCeir"),
                    app.util3.AppUtils.unscramble(
                        "Gvliey etoVEwneoiraLoncisadbcbsxe tlTle"
                    )
                )
                // Cancels the gateway request when the collector's coroutine is cancelled.
                sentFuture.cancel()
            }
        })
    }
}
