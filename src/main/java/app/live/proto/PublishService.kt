/*
 * Turns PublishApi2 calls into cold Flows. Collecting one encodes the request and hands it to the
 * Gateway service's createRecord along with the service's tenant, scope and name. It then suspends
 * in suspendCancellableCoroutine until the gateway callback answers, and emits the resulting
 * MessageEnvelope. sendMessage and sendEvent build that flow inline, some methods reuse the public
 * send overloads, others return nested Flow classes that pair a response-callback class with a
 * cancel-handler class, and two delegate to gatewayCall. In each callback shown, a successful
 * reply is decoded with the response type's ADAPTER, while a failed one is logged and passed to
 * ErrorDispatcher as a NetException.
 */
package app.live.proto

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.audit2.gatewayCall
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import codec.StringDecoder
import app.text.StringCodec
import app.util3.StringDecoder2
import com.normetra.lib.wire.publish.NetException
import V2.ErrorDispatcher
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each send overload makes one call to the receiver named by name, within the given tenant and
 * scope. The overloads differ only in request type, response type and method string.
 * PublishApi2's calls are answered here, inline or through the send overloads and flow classes.
 */
class PublishService(
    val tenant: String,
    val scope: String,
    val fallbackSender: Address,
    val name: String,
) : PublishApi2 {
    /**
     * Nothing is sent until the returned flow is collected, and each collection makes a fresh
     * gateway call. A null target is replaced by fallbackSender, so route is never null. kind,
     * source, options and schema pass through unchanged as reason, timeoutMs, options and traceId.
     */
    override fun sendMessage(
        request: BeldaFenRoomCall,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyResponse2>> = flow {
        // The coroutine stays suspended until the callback resumes the continuation or hands it to
        // ErrorDispatcher. Whatever value it resumes with becomes envelope; a resumed exception
        // propagates out of the flow instead.
        val envelope = suspendCancellableCoroutine { continuation ->
            if (Constants2.debugEnabled) {
                // Logging and adapter registration run only while Constants2.debugEnabled is true,
                // and both happen before the request is made.
                Log2.info(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    msg = StringCodec.decode("Ataetcu scGu meFen:qrdpee") + request
                )
                // Registers the request and response adapters under this service's name and the
                // same method string passed to createRecord below. The two strings must stay
                // identical if the method changes.
                AdapterRegistry.register(
                    name,
                    StringCodec.decode("PtmenrRcuiote.GeFompcaaAv"),
                    BeldaFenRoomCall.ADAPTER,
                    EmptyResponse2.ADAPTER
                )
            }
            // The Gateway service is looked up on every collection. The returned Job is kept only
            // so the cancellation handler below can cancel the request.
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = tenant,
                uid = scope,
                route = target ?: fallbackSender,
                path = name,
                method = StringCodec.decode("PtmenrRcuiote.GeFompcaaAv"),
                reason = kind,
                body = request.encode(),
                timeoutMs = source,
                options = options,
                traceId = schema
            ) callback@{ response ->
                if (response.isSuccess()) {
                    // A null body skips decoding and leaves data null. A body that fails to decode
                    // resumes the continuation with that exception and returns from the callback
                    // at once, so the normal resume below is not reached for that reply.
                    val data = response.body?.let { try { EmptyResponse2.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                    // Headers and the sentAt/receivedAt timestamps are copied from the response
                    // whatever the payload. For example, a successful reply with no body still
                    // yields an envelope whose payload is a fresh EmptyResponse2().
                    val envelope = MessageEnvelope(
                        payload = data ?: EmptyResponse2(),
                        headers = response.headers,
                        sentAt = response.sentAt,
                        receivedAt = response.receivedAt
                    )
                    // Resuming happens before the optional debug log. The logged value is data,
                    // which is null when the body was absent, not the default payload placed in
                    // the envelope.
                    continuation.resume(envelope)
                    // The success log is gated by the debug flag, unlike the error log in the
                    // failure branch.
                    if (Constants2.debugEnabled) {
                        Log2.info(
                            tag = StringCodec.decode("PtmeiooraRv"),
                            msg = StringCodec.decode("AtaescnrepenFsc eomGp u:") + data
                        )
                    }
                } else {
                    // Failure replies are logged at error level whether or not debug logging is
                    // on. The message prefix is the same string the success log uses.
                    Log2.error(
                        tag = StringCodec.decode("PtmeiooraRv"),
                        msg = StringCodec.decode("AtaescnrepenFsc eomGp u:") + response
                    )
                    // The continuation goes to ErrorDispatcher together with a NetException built
                    // from the response's status code and message, content length and type,
                    // headers, body and receivedAt. This branch does not resume the continuation
                    // itself.
                    ErrorDispatcher.dispatch(
                        NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt,
                        ),
                        continuation
                    )
                }
            }
            // Registered after createRecord returns, because it needs the job. It runs if the
            // collecting coroutine is cancelled while still suspended here.
            continuation.invokeOnCancellation {
                // A warning is logged on every cancellation, not only in debug mode.
                Log2.warn(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    msg = StringCodec.decode("AtaandFeceuwepscml ecacG n")
                )
                // Cancelling the gateway Job ties the in-flight request to the collector's
                // lifetime.
                job.cancel()
            }
        }
        // Emits the single envelope, after which the flow completes, so a collector receives at
        // most one value per collection.
        return@flow emit(envelope)
    }

    /**
     * Forwards to publishOsFlow and renames the parameters: target becomes sender, source becomes
     * sessionId and schema becomes param. kind and options keep their names.
     */
    override fun fetchRecords(
        request: EmptyMessage,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<RoomInfoWrapper>> = publishOsFlow(
        request = request,
        sender = target,
        kind = kind,
        sessionId = source,
        options = options,
        param = schema,
    )

    /**
     * Uses the same renaming as fetchRecords, handing the PrivateRoomReport to publishIuFlow for
     * an EmptyRequest2 reply.
     */
    override fun syncState(
        request: PrivateRoomReport,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyRequest2>> = publishIuFlow(
        request = request,
        sender = target,
        kind = kind,
        sessionId = source,
        options = options,
        param = schema,
    )

    /**
     * Uses the same renaming again, with a TargetUidMessage passed to publishA3Flow and a
     * PriceSlot expected back.
     */
    override fun fetchConfig(
        request: TargetUidMessage,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PriceSlot>> = publishA3Flow(
        request = request,
        sender = target,
        kind = kind,
        sessionId = source,
        options = options,
        param = schema,
    )

    /**
     * A BeldaFenRequest goes to publishWwFlow with the parameter renaming used by fetchRecords;
     * the reply type is EmptyMessage2.
     */
    override fun uploadBatch(
        request: BeldaFenRequest,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyMessage2>> = publishWwFlow(
        request = request,
        sender = target,
        kind = kind,
        sessionId = source,
        options = options,
        param = schema,
    )

    /**
     * Returns a RoomCallQuestionsPublishFlow that only stores the arguments until collected.
     * Passing this service lets the flow read tenant, scope, name and fallbackSender at collect
     * time.
     */
    override fun fetchItems(
        request: RoomCallQuestions,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<QuestionGroupList>> = RoomCallQuestionsPublishFlow(
        service = this,
        message = request,
        address = target,
        requestKind = kind,
        timeout = source,
        options = options,
        requestTag = schema,
    )

    /**
     * Resolves by request type to the send overload taking BeldaFenRoomState, whose reply type is
     * EmptyRequest. Every argument is passed explicitly, so send's defaults do not apply.
     */
    override fun fetchSummary(
        request: BeldaFenRoomState,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyRequest>> = send(
        message = request,
        sender = target,
        kind = kind,
        timeoutMs = source,
        options = options,
        senderToken = schema,
    )

    /**
     * Returns a RoomCallStatePublishFlow; source becomes its timeout and schema its requestTag.
     */
    override fun fetchUpdates(
        request: RoomCallState,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<RoomCallHeartbeat>> = RoomCallStatePublishFlow(
        service = this,
        message = request,
        address = target,
        requestKind = kind,
        timeout = source,
        options = options,
        requestTag = schema,
    )

    /**
     * Returns a RoomPageThemePublishFlow that answers with a PrivateRoomPage once collected.
     */
    override fun submitRequest(
        request: RoomPageTheme,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PrivateRoomPage>> = RoomPageThemePublishFlow(
        service = this,
        message = request,
        address = target,
        requestKind = kind,
        timeout = source,
        options = options,
        requestTag = schema,
    )

    /**
     * Resolves to the send overload taking CalleeInfo, which decodes a UserPriceSetting reply.
     */
    override fun fetchHistory(
        request: CalleeInfo,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<UserPriceSetting>> = send(
        message = request,
        sender = target,
        kind = kind,
        timeoutMs = source,
        options = options,
        senderToken = schema,
    )

    /**
     * Returns a RoomInfoPublishFlow; its callback decodes a PageTitleList.
     */
    override fun fetchDetails(
        request: RoomInfo2,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PageTitleList>> = RoomInfoPublishFlow(
        service = this,
        message = request,
        address = target,
        requestKind = kind,
        timeout = source,
        options = options,
        requestTag = schema,
    )

    /**
     * Returns a SendMessageFlow, which delegates to gatewayCall with METHOD_CALL_EVENT. Unlike the
     * other nested flows, its constructor keeps this method's parameter names.
     */
    override fun fetchAttachments(
        request: PrivateRoomCallEvent,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PrivateRoomCallInfoMessage>> = SendMessageFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    /**
     * Resolves to the send overload taking PrivateRoomCallRequest, with a PrivateRoomCallStatus
     * reply.
     */
    override fun fetchProfile(
        request: PrivateRoomCallRequest,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PrivateRoomCallStatus>> = send(
        message = request,
        sender = target,
        kind = kind,
        timeoutMs = source,
        options = options,
        senderToken = schema,
    )

    /**
     * Returns a SendStatusFlow, which delegates to gatewayCall with METHOD_ROOM_INFO and
     * RoomInfoMessage() as the empty-body payload.
     */
    override fun fetchNotifications(
        request: PrivateRoomInfo2,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<RoomInfoMessage>> = SendStatusFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    // 把异步操作包装在flow里面
    override fun sendEvent(
        request: PageHolder,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<TopicPage>> = flow {
        // Follows the same shape as sendMessage, here for a PageHolder request and a TopicPage
        // reply: suspend until the callback answers, then emit once.
        val envelope = suspendCancellableCoroutine { continuation ->
            if (Constants2.debugEnabled) {
                // The request is logged only in debug mode, before any network work starts.
                Log2.info(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    msg = StringCodec.decode("GxrieteloreAy dicsiqtsuepTu a:") + request
                )
                // The method string registered here must match the one passed to createRecord
                // below.
                AdapterRegistry.register(
                    name,
                    StringCodec.decode("PtmAiorRelpv.iieuToaixaytGrsoc"),
                    PageHolder.ADAPTER,
                    TopicPage.ADAPTER
                )
            }
            // A null target falls back to fallbackSender as the route; tenant, scope and name come
            // from the service's constructor values.
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = tenant,
                uid = scope,
                route = target ?: fallbackSender,
                path = name,
                method = StringCodec.decode("PtmAiorRelpv.iieuToaixaytGrsoc"),
                reason = kind,
                body = request.encode(),
                timeoutMs = source,
                options = options,
                traceId = schema
            ) callback@{ response ->
                if (response.isSuccess()) {
                    // A decode exception resumes the continuation with that exception and leaves
                    // the callback, so resume is not called twice for one reply.
                    val data = response.body?.let { try { TopicPage.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                    // A null body produces TopicPage() as the payload, still carrying the
                    // response's headers and timestamps.
                    val envelope = MessageEnvelope(
                        payload = data ?: TopicPage(),
                        headers = response.headers,
                        sentAt = response.sentAt,
                        receivedAt = response.receivedAt
                    )
                    // Resume comes first; the debug log afterwards shows the raw decoded value,
                    // which may be null.
                    continuation.resume(envelope)
                    if (Constants2.debugEnabled) {
                        Log2.info(
                            tag = StringCodec.decode("PtmeiooraRv"),
                            msg = StringCodec.decode("Gxriestips:iopeyrAceT  alsnuo") + data
                        )
                    }
                } else {
                    // Failures are logged unconditionally, with the full response appended.
                    Log2.error(
                        tag = StringCodec.decode("PtmeiooraRv"),
                        msg = StringCodec.decode("Gxriestips:iopeyrAceT  alsnuo") + response
                    )
                    // The continuation is passed on with the NetException rather than resumed in
                    // this branch.
                    ErrorDispatcher.dispatch(
                        NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt,
                        ),
                        continuation
                    )
                }
            }
            // The cancellation hook is registered only once the Job exists, so it can cancel that
            // exact request.
            continuation.invokeOnCancellation {
                Log2.warn(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    msg = StringCodec.decode("GxriandiT aeicctyseocl alwseupA")
                )
                // Stops the gateway request that belongs to the cancelled collector.
                job.cancel()
            }
        }
        // The emit happens only after a successful resume, so a failed request emits nothing.
        return@flow emit(envelope)
    }

    /**
     * The defaults let a caller pass only message: a null sender routes to fallbackSender, kind is
     * 1, and timeoutMs, options and senderToken stay null. All overloads share the name send, so
     * the compiler picks one by the message's static type.
     */
    fun send(
        message: CalleeInfo,
        sender: Address? = null,
        kind: Int = 1,
        timeoutMs: Long? = null,
        options: RequestOptions? = null,
        senderToken: String? = null,
    ): Flow<MessageEnvelope<UserPriceSetting>> = flow {
        // The explicit type argument fixes the continuation to MessageEnvelope<UserPriceSetting>,
        // which the callback must resume with.
        val env = suspendCancellableCoroutine<MessageEnvelope<UserPriceSetting>> { cont ->
            if (Constants2.debugEnabled) {
                // Log and method strings here go through StringDecoder, whereas sendMessage and
                // sendEvent use StringCodec.
                Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Git e:rteePiueescrtqS degtn") + message)
                // Registers CalleeInfo as the request adapter and UserPriceSetting as the response
                // adapter under the same method string used for the call.
                AdapterRegistry.register(name,StringDecoder.decode("PtmPSna.itvGeroeericogiRtte"),CalleeInfo.ADAPTER,UserPriceSetting.ADAPTER)
            }
            // The sender argument takes the role that target has in the PublishApi2 overrides, and
            // senderToken becomes traceId.
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = tenant,
                uid = scope,
                route = sender ?: fallbackSender,
                path = name,
                method = StringDecoder.decode("PtmPSna.itvGeroeericogiRtte"),
                reason = kind,
                body = message.encode(),
                timeoutMs = timeoutMs,
                options = options,
                traceId = senderToken
            ) callback@{ resp: RpcResponse ->
                if (resp.isSuccess()) {
                    // An empty body resumes with a default message; the log shows the decoded value as is
                    val msg = resp.body?.let { try { UserPriceSetting.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    // The positional arguments follow the same order as the named calls elsewhere:
                    // payload, headers, sentAt, receivedAt.
                    cont.resume(MessageEnvelope(msg ?: UserPriceSetting(), resp.headers, resp.sentAt, resp.receivedAt))
                    // The debug log runs after resuming, so it cannot delay the caller's result.
                    if (Constants2.debugEnabled) Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Git o cis:egsrretenPnpteeS") + msg)
                } else {
                    // The error log appends the whole response, not just the status.
                    Log2.error(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Git o cis:egsrretenPnpteeS") + resp)
                    // The send overloads hand failures to ErrorDispatcher.dispatchError, where the
                    // inline flows and callback classes call dispatch.
                    ErrorDispatcher.dispatchError(NetException(
                        resp.statusCode,
                        resp.statusMessage,
                        resp.contentLength,
                        resp.contentType,
                        resp.headers,
                        resp.body,
                        resp.receivedAt
                    ),cont)
                }
            }
            // Cancel the pending request when the caller stops waiting
            cont.invokeOnCancellation {
                // The warning is logged each time the waiting coroutine is cancelled.
                Log2.warn(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Git clPewneSaecgetaecnrti ds"))
                // Cancels the createRecord Job so the request does not outlive the cancelled
                // caller.
                job.cancel()
            }
        }
        // Emits exactly the value the continuation resumed with.
        emit(env)
    }
    /**
     * Uses the same defaults as the other send overloads, for a PrivateRoomCallRequest that
     * expects a PrivateRoomCallStatus.
     */
    fun send(
        message: PrivateRoomCallRequest,
        sender: Address? = null,
        kind: Int = 1,
        timeoutMs: Long? = null,
        options: RequestOptions? = null,
        senderToken: String? = null,
    ): Flow<MessageEnvelope<PrivateRoomCallStatus>> = flow {
        // The continuation's type must match the adapter used in the callback, here
        // PrivateRoomCallStatus.
        val env = suspendCancellableCoroutine<MessageEnvelope<PrivateRoomCallStatus>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Iaetnee  eist:uqdtri") + message)
                // Request and response adapters are registered under the method string passed to
                // createRecord.
                AdapterRegistry.register(name,StringDecoder.decode("PtmtrRneoiaietI.avoi"),PrivateRoomCallRequest.ADAPTER,PrivateRoomCallStatus.ADAPTER)
            }
            // A null sender falls back to the service's fallbackSender.
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = tenant,
                uid = scope,
                route = sender ?: fallbackSender,
                path = name,
                method = StringDecoder.decode("PtmtrRneoiaietI.avoi"),
                reason = kind,
                body = message.encode(),
                timeoutMs = timeoutMs,
                options = options,
                traceId = senderToken
            ) callback@{ resp: RpcResponse ->
                if (resp.isSuccess()) {
                    // A null body leaves msg null; a decode failure resumes with the exception and
                    // returns from the callback.
                    val msg = resp.body?.let { try { PrivateRoomCallStatus.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    // With no body, the envelope carries PrivateRoomCallStatus() as its payload.
                    cont.resume(MessageEnvelope(msg ?: PrivateRoomCallStatus(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Iaesi nts rnoetp:ie") + msg)
                } else {
                    Log2.error(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Iaesi nts rnoetp:ie") + resp)
                    // The failure is passed on with the continuation instead of resuming it here.
                    ErrorDispatcher.dispatchError(NetException(
                        resp.statusCode,
                        resp.statusMessage,
                        resp.contentLength,
                        resp.contentType,
                        resp.headers,
                        resp.body,
                        resp.receivedAt
                    ),cont)
                }
            }
            // Cancellation of the waiting coroutine cancels the gateway Job.
            cont.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Iaandt licnwesteci ae"))
                job.cancel()
            }
        }
        // A single emission completes the flow.
        emit(env)
    }
    /**
     * For a BeldaFenRoomState request; fetchSummary is the override that reaches it.
     */
    fun send(
        message: BeldaFenRoomState,
        sender: Address? = null,
        kind: Int = 1,
        timeoutMs: Long? = null,
        options: RequestOptions? = null,
        senderToken: String? = null,
    ): Flow<MessageEnvelope<EmptyRequest>> = flow {
        // Suspends until the callback answers with an EmptyRequest envelope or a failure.
        val env = suspendCancellableCoroutine<MessageEnvelope<EmptyRequest>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Ian e:iGeetaunustriqF deetm") + message)
                // Registers the BeldaFenRoomState and EmptyRequest adapters for this method
                // string.
                AdapterRegistry.register(name,StringDecoder.decode("PtmtFma.aGvIeroueiitoeaRinn"),BeldaFenRoomState.ADAPTER,EmptyRequest.ADAPTER)
            }
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = tenant,
                uid = scope,
                route = sender ?: fallbackSender,
                path = name,
                method = StringDecoder.decode("PtmtFma.aGvIeroueiitoeaRinn"),
                reason = kind,
                body = message.encode(),
                timeoutMs = timeoutMs,
                options = options,
                traceId = senderToken
            ) callback@{ resp: RpcResponse ->
                if (resp.isSuccess()) {
                    // A decode failure resumes the continuation with the exception; a null body
                    // yields msg null.
                    val msg = resp.body?.let { try { EmptyRequest.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    // Uses EmptyRequest() as the payload when the body was absent.
                    cont.resume(MessageEnvelope(msg ?: EmptyRequest(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Ian o tas:eesirnGemtnpiueF") + msg)
                } else {
                    Log2.error(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Ian o tas:eesirnGemtnpiueF") + resp)
                    // Failures go to ErrorDispatcher.dispatchError together with the continuation.
                    ErrorDispatcher.dispatchError(NetException(
                        resp.statusCode,
                        resp.statusMessage,
                        resp.contentLength,
                        resp.contentType,
                        resp.headers,
                        resp.body,
                        resp.receivedAt
                    ),cont)
                }
            }
            // Ties the request's Job to cancellation of the waiting coroutine.
            cont.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Ian cltuwnnFaeteeGaecmiia ds"))
                job.cancel()
            }
        }
        emit(env)
    }
    /**
     * The request and reply types are both PageTitleList, so the same ADAPTER serves to encode the
     * message and to decode the reply.
     */
    fun send(
        message: PageTitleList,
        sender: Address? = null,
        kind: Int = 1,
        timeoutMs: Long? = null,
        options: RequestOptions? = null,
        senderToken: String? = null,
    ): Flow<MessageEnvelope<PageTitleList>> = flow {
        // The continuation's type is MessageEnvelope<PageTitleList>, matching the decoding in the
        // callback.
        val env = suspendCancellableCoroutine<MessageEnvelope<PageTitleList>> { cont ->
            if (Constants2.debugEnabled) {
                // The request log and both reply logs below use the same message prefix string.
                Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Gcnltp:edLeeoi smeoRi Tnttsreesm") + message)
                // PageTitleList.ADAPTER is registered as both the request and the response
                // adapter.
                AdapterRegistry.register(name,StringDecoder.decode("PMtoneoMzRreeRnPuiittTerpdgIqr.tdsoesgC"),PageTitleList.ADAPTER,PageTitleList.ADAPTER)
            }
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = tenant,
                uid = scope,
                route = sender ?: fallbackSender,
                path = name,
                method = StringDecoder.decode("PMtoneoMzRreeRnPuiittTerpdgIqr.tdsoesgC"),
                reason = kind,
                body = message.encode(),
                timeoutMs = timeoutMs,
                options = options,
                traceId = senderToken
            ) callback@{ resp: RpcResponse ->
                if (resp.isSuccess()) {
                    // A null body leaves msg null, and a decode exception ends the callback after
                    // resuming with that exception.
                    val msg = resp.body?.let { try { PageTitleList.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    // Falls back to PageTitleList() when the reply carried no body.
                    cont.resume(MessageEnvelope(msg ?: PageTitleList(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Gcnltp:edLeeoi smeoRi Tnttsreesm") + msg)
                } else {
                    Log2.error(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Gcnltp:edLeeoi smeoRi Tnttsreesm") + resp)
                    // The failure is dispatched with the continuation rather than resumed here.
                    ErrorDispatcher.dispatchError(NetException(
                        resp.statusCode,
                        resp.statusMessage,
                        resp.contentLength,
                        resp.contentType,
                        resp.headers,
                        resp.body,
                        resp.receivedAt
                    ),cont)
                }
            }
            cont.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Gcnlt etmt admealoLcRinewesTeedsci"))
                // Cancels the in-flight gateway request when the waiting coroutine is cancelled.
                job.cancel()
            }
        }
        emit(env)
    }

    /**
     * Named form of the inline callbacks, used by RoomPageThemePublishFlow. It resumes cont with a
     * decoded PrivateRoomPage envelope on success and hands failures to ErrorDispatcher. Its
     * function type takes Any?, so the gateway's result arrives untyped.
     */
    class PrivateRoomPageResponseCallback(
        private val cont: CancellableContinuation<MessageEnvelope<PrivateRoomPage>>,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // The checked cast throws ClassCastException if the result is anything other than an
            // RpcResponse.
            val response = result as RpcResponse
            if (response.isSuccess()) {
                // Because let is inline, the bare return exits invoke itself. A decode failure
                // therefore resumes cont once with the exception, and nothing after this line
                // runs.
                val decoded = response.body?.let { try { PrivateRoomPage.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return } }
                // A missing body still yields an envelope whose payload is PrivateRoomPage().
                val envelope = MessageEnvelope(
                    payload = decoded ?: PrivateRoomPage(),
                    headers = response.headers,
                    sentAt = response.sentAt,
                    receivedAt = response.receivedAt,
                )
                // Result.success here has the same effect as resume(envelope) in the inline
                // callbacks.
                cont.resumeWith(Result.success(envelope))
                if (Constants2.debugEnabled) {
                    Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Lrnis:e o tpess") + decoded)
                }
            } else {
                // Failures are logged at error level even when debug logging is off.
                Log2.error(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Lrnis:e o tpess") + response)
                // cont goes to ErrorDispatcher.dispatch with the NetException instead of being
                // resumed directly.
                ErrorDispatcher.dispatch(
                    NetException(
                        response.statusCode,
                        response.statusMessage,
                        response.contentLength,
                        response.contentType,
                        response.headers,
                        response.body,
                        response.receivedAt,
                    ), cont
                )
            }
        }
    }

    /**
     * Implements Flow directly. Each collect call performs one request, so collecting the same
     * instance twice sends twice. All fields are fixed at construction from submitRequest's
     * arguments.
     */
    class RoomPageThemePublishFlow(
        private val service: PublishService,
        private val message: RoomPageTheme,
        private val address: Address?,
        private val requestKind: Int,
        private val timeout: Long?,
        private val options: RequestOptions?,
        private val requestTag: String?,
    ) : Flow<MessageEnvelope<PrivateRoomPage>> {
        /**
         * Debug logging and adapter registration happen here before suspending, outside the
         * continuation block.
         */
        override suspend fun collect(collector: FlowCollector<MessageEnvelope<PrivateRoomPage>>) {
            if (Constants2.debugEnabled) {
                // Logs the outgoing RoomPageTheme only in debug mode.
                Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Lrs eett :eudsqi") + message)
                AdapterRegistry.register(
                    service.name,
                    StringDecoder2.decode("PtmteLv.asooiiRr"),
                    RoomPageTheme.ADAPTER,
                    PrivateRoomPage.ADAPTER,
                )
            }

            // The Gateway service is looked up once per collect, before the coroutine suspends.
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // Besides the fields used by the inline flows, this call passes payloadType = null
            // explicitly and supplies the callback as a named argument.
            val response = suspendCancellableCoroutine<MessageEnvelope<PrivateRoomPage>> { cont ->
                val job: Job = gateway.createRecord(
                    url = service.tenant,
                    uid = service.scope,
                    route = address ?: service.fallbackSender,
                    path = service.name,
                    method = StringDecoder2.decode("PtmteLv.asooiiRr"),
                    reason = requestKind,
                    body = message.encode(),
                    payloadType = null,
                    timeoutMs = timeout,
                    options = options,
                    traceId = requestTag,
                    callback = PrivateRoomPageResponseCallback(cont),
                )
                // The cancel handler receives the Job returned by createRecord, so cancellation
                // stops this request.
                cont.invokeOnCancellation(RoomPageThemeCancelHandler(job))
            }
            // Emits the one envelope the callback resumed with; a failure propagates before this
            // line.
            collector.emit(response)
        }
    }

    /**
     * Cancel handler for RoomPageThemePublishFlow. It ignores the cancellation cause and always
     * logs, then cancels the Job.
     */
    class RoomPageThemeCancelHandler(private val job: Job) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            Log2.warn(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Lwae ni dctlessca"))
            // Passing null cancels the Job with a default cancellation cause.
            job.cancel(null)
        }
    }

    /**
     * Performs the RoomCallState request for fetchUpdates. Like the other hand-written flows, it
     * sends one request per collect and emits a single RoomCallHeartbeat envelope.
     */
    class RoomCallStatePublishFlow(
        private val service: PublishService,
        private val message: RoomCallState,
        private val address: Address?,
        private val requestKind: Int,
        private val timeout: Long?,
        private val options: RequestOptions?,
        private val requestTag: String?,
    ) : Flow<MessageEnvelope<RoomCallHeartbeat>> {
        /**
         * Registration and logging run before suspension, and only when the debug flag is set.
         */
        override suspend fun collect(collector: FlowCollector<MessageEnvelope<RoomCallHeartbeat>>) {
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Hbrs eqdtue :eretatea") + message)
                AdapterRegistry.register(
                    service.name,
                    StringDecoder2.decode("PtmrteHeaeroa.vbtioaR"),
                    RoomCallState.ADAPTER,
                    RoomCallHeartbeat.ADAPTER
                )
            }

            // Looks up the Gateway service on every collect.
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // The RoomCallHeartbeatResponseCallback created here is the only code that resumes
            // cont on success or decode failure.
            val response = suspendCancellableCoroutine<MessageEnvelope<RoomCallHeartbeat>> { cont ->
                val job: Job = gateway.createRecord(
                    url = service.tenant,
                    uid = service.scope,
                    route = address ?: service.fallbackSender,
                    path = service.name,
                    method = StringDecoder2.decode("PtmrteHeaeroa.vbtioaR"),
                    reason = requestKind,
                    body = message.encode(),
                    payloadType = null,
                    timeoutMs = timeout,
                    options = options,
                    traceId = requestTag,
                    callback = RoomCallHeartbeatResponseCallback(cont),
                )
                // Registered after the Job exists, so the handler always has a request to cancel.
                cont.invokeOnCancellation(RoomCallStateCancelHandler(job))
            }
            // Hands the single resumed envelope to the collector.
            collector.emit(response)
        }
    }

    /**
     * Callback for RoomCallStatePublishFlow. It casts the untyped result to RpcResponse and
     * decodes a RoomCallHeartbeat.
     */
    class RoomCallHeartbeatResponseCallback(
        private val cont: CancellableContinuation<MessageEnvelope<RoomCallHeartbeat>>,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // Any non-RpcResponse result fails this cast with ClassCastException.
            val response = result as RpcResponse
            if (response.isSuccess()) {
                // The return inside the inline let leaves invoke, so a decode failure resumes cont
                // only once.
                val decoded = response.body?.let { try { RoomCallHeartbeat.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return } }
                // A null body yields RoomCallHeartbeat() as the payload.
                val envelope = MessageEnvelope(
                    payload = decoded ?: RoomCallHeartbeat(),
                    headers = response.headers,
                    sentAt = response.sentAt,
                    receivedAt = response.receivedAt,
                )
                // Resumes with a success Result; the debug log follows.
                cont.resumeWith(Result.success(envelope))
                if (Constants2.debugEnabled) {
                    Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Hbrneap tstoe:seer a") + decoded)
                }
            } else {
                Log2.error(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Hbrneap tstoe:seer a") + response)
                // On failure, cont is handed to ErrorDispatcher with the NetException.
                ErrorDispatcher.dispatch(
                    NetException(
                        response.statusCode,
                        response.statusMessage,
                        response.contentLength,
                        response.contentType,
                        response.headers,
                        response.body,
                        response.receivedAt,
                    ), cont
                )
            }
        }
    }

    /**
     * Cancel handler for RoomCallStatePublishFlow. It logs a warning and cancels the request's Job
     * whatever the cause.
     */
    class RoomCallStateCancelHandler(private val job: Job) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            Log2.warn(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Hbwaetaca eecrnteda ls"))
            job.cancel(null)
        }
    }

    /**
     * Collected for fetchItems. It sends the RoomCallQuestions once per collect and emits a
     * QuestionGroupList envelope.
     */
    class RoomCallQuestionsPublishFlow(
        private val service: PublishService,
        private val message: RoomCallQuestions,
        private val address: Address?,
        private val requestKind: Int,
        private val timeout: Long?,
        private val options: RequestOptions?,
        private val requestTag: String?,
    ) : Flow<MessageEnvelope<QuestionGroupList>> {
        /**
         * Logs and registers adapters first when debug is on, then suspends on the gateway call.
         */
        override suspend fun collect(collector: FlowCollector<MessageEnvelope<QuestionGroupList>>) {
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Liuouqesripe enrdnGuttsQ Wesi:eotr") + message)
                AdapterRegistry.register(
                    service.name,
                    StringDecoder2.decode("PtmtrtriosQopRWeoeiivinouasLru.eGn"),
                    RoomCallQuestions.ADAPTER,
                    QuestionGroupList.ADAPTER,
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // The continuation is resumed by QuestionGroupListResponseCallback, or passed on by it
            // on failure.
            val response = suspendCancellableCoroutine<MessageEnvelope<QuestionGroupList>> { cont ->
                val job: Job = gateway.createRecord(
                    url = service.tenant,
                    uid = service.scope,
                    route = address ?: service.fallbackSender,
                    path = service.name,
                    method = StringDecoder2.decode("PtmtrtriosQopRWeoeiivinouasLru.eGn"),
                    reason = requestKind,
                    body = message.encode(),
                    payloadType = null,
                    timeoutMs = timeout,
                    options = options,
                    traceId = requestTag,
                    callback = QuestionGroupListResponseCallback(cont),
                )
                // Cancelling the collector cancels this request's Job.
                cont.invokeOnCancellation(RoomCallQuestionsCancelHandler(job))
            }
            // Emits once and completes.
            collector.emit(response)
        }
    }

    /**
     * Callback for RoomCallQuestionsPublishFlow. A successful reply decodes to QuestionGroupList,
     * and a missing body becomes QuestionGroupList().
     */
    class QuestionGroupListResponseCallback(
        private val cont: CancellableContinuation<MessageEnvelope<QuestionGroupList>>,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            val response = result as RpcResponse
            if (response.isSuccess()) {
                // A decode exception resumes cont with the exception and returns from invoke.
                val decoded = response.body?.let { try { QuestionGroupList.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return } }
                val envelope = MessageEnvelope(
                    payload = decoded ?: QuestionGroupList(),
                    headers = response.headers,
                    sentAt = response.sentAt,
                    receivedAt = response.receivedAt,
                )
                // Success resumes cont before the optional debug log.
                cont.resumeWith(Result.success(envelope))
                if (Constants2.debugEnabled) {
                    Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("LiuousetQn nserpisp:rrWG oesoniet") + decoded)
                }
            } else {
                Log2.error(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("LiuousetQn nserpisp:rrWG oesoniet") + response)
                // The failure and cont go to ErrorDispatcher.dispatch rather than being resumed
                // here.
                ErrorDispatcher.dispatch(
                    NetException(
                        response.statusCode,
                        response.statusMessage,
                        response.contentLength,
                        response.contentType,
                        response.headers,
                        response.body,
                        response.receivedAt,
                    ), cont
                )
            }
        }
    }

    /**
     * Cancel handler for RoomCallQuestionsPublishFlow; it cancels the Job with a null cause.
     */
    class RoomCallQuestionsCancelHandler(private val job: Job) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            Log2.warn(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Liuouscieto lWspase erreicQnGntnadw"))
            job.cancel(null)
        }
    }

    /** fetchAttachments' call (a private room call event), one gateway call as the generated clients make it. */
    class SendMessageFlow(
        request: PrivateRoomCallEvent,
        service: PublishService,
        target: Address?,
        kind: Int,
        source: Long?,
        options: RequestOptions?,
        schema: String?,
    ) : Flow<MessageEnvelope<PrivateRoomCallInfoMessage>> by gatewayCall(
        service.name, service.tenant, service.scope, target ?: service.fallbackSender, METHOD_CALL_EVENT, request,
        PrivateRoomCallEvent.ADAPTER, PrivateRoomCallInfoMessage.ADAPTER, PrivateRoomCallInfoMessage(), kind, source, options, schema
    )

    /** fetchNotifications' call (a private room's info), likewise. */
    class SendStatusFlow(
        request: PrivateRoomInfo2,
        service: PublishService,
        target: Address?,
        kind: Int,
        source: Long?,
        options: RequestOptions?,
        schema: String?,
    ) : Flow<MessageEnvelope<RoomInfoMessage>> by gatewayCall(
        service.name, service.tenant, service.scope, target ?: service.fallbackSender, METHOD_ROOM_INFO, request,
        PrivateRoomInfo2.ADAPTER, RoomInfoMessage.ADAPTER, RoomInfoMessage(), kind, source, options, schema
    )

    /**
     * The constants below are plain literals handed straight to gatewayCall, whereas the other
     * methods decode their method strings at call time.
     */
    companion object {
        /** The method names of fetchAttachments and fetchNotifications. */
        const val METHOD_CALL_EVENT = "PrivateRoom.CallEvent"
        const val METHOD_ROOM_INFO = "PrivateRoom.RoomInfo"
    }

    /**
     * Performs the RoomInfo2 request for fetchDetails, one request per collect. Replies are
     * decoded as PageTitleList by FetchFourthFlowCallback.
     */
    class RoomInfoPublishFlow(
        private val service: PublishService,
        private val message: RoomInfo2,
        private val address: Address?,
        private val requestKind: Int,
        private val timeout: Long?,
        private val options: RequestOptions?,
        private val requestTag: String?,
    ) : Flow<MessageEnvelope<PageTitleList>> {
        /**
         * Debug-only logging and registration run before the coroutine suspends.
         */
        override suspend fun collect(collector: FlowCollector<MessageEnvelope<PageTitleList>>) {
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("GcnltudReerttdieeT :meeL smesotqi") + message)
                AdapterRegistry.register(
                  service.name,
                    StringDecoder2.decode("PtmRmiivoenei.otrGesodactmRLletTe"),
                    RoomInfo2.ADAPTER,
                     PageTitleList.ADAPTER,
                )
            }
            // The Gateway service is fetched fresh on each collect.
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // Suspends until FetchFourthFlowCallback resumes cont or hands it to ErrorDispatcher.
            val response = suspendCancellableCoroutine<MessageEnvelope<PageTitleList>> { cont ->
                val job: Job = gateway.createRecord(
                    url = service.tenant,
                    uid = service.scope,
                    route = address ?: service.fallbackSender,
                    path = service.name,
                    method = StringDecoder2.decode("PtmRmiivoenei.otrGesodactmRLletTe"),
                    reason = requestKind,
                    body = message.encode(),
                    payloadType = null,
                    timeoutMs = timeout,
                    options = options,
                    traceId = requestTag,
                    callback = FetchFourthFlowCallback(cont),
                )
                // Pairs the cancellation of this coroutine with FetchFourthFlowCancelHandler for
                // the returned Job.
                cont.invokeOnCancellation(FetchFourthFlowCancelHandler(job))
            }
            // Emits the single PageTitleList envelope.
            collector.emit(response)
        }
    }

    /**
     * Callback for RoomInfoPublishFlow. It casts the result to RpcResponse, decodes a
     * PageTitleList and defaults to PageTitleList() when the body is null.
     */
    class FetchFourthFlowCallback(
        private val cont: CancellableContinuation<MessageEnvelope<PageTitleList>>,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            val response = result as RpcResponse
            if (response.isSuccess()) {
                // A decode failure resumes with the exception and exits invoke, so the envelope is
                // not built.
                val decoded = response.body?.let { try { PageTitleList.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return } }
                val envelope = MessageEnvelope(
                    payload = decoded ?: PageTitleList(),
                    headers = response.headers,
                    sentAt = response.sentAt,
                    receivedAt = response.receivedAt,
                )
                // Resumes with the envelope; the debug log after it shows the decoded value,
                // possibly null.
                cont.resumeWith(Result.success(envelope))
                if (Constants2.debugEnabled) {
                    Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("LiuousetQn nserpisp:rrWG oesoniet") + decoded)
                }
            } else {
                Log2.error(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("LiuousetQn nserpisp:rrWG oesoniet") + response)
                // A failed reply goes to ErrorDispatcher.dispatch together with cont.
                ErrorDispatcher.dispatch(
                    NetException(
                        response.statusCode,
                        response.statusMessage,
                        response.contentLength,
                        response.contentType,
                        response.headers,
                        response.body,
                        response.receivedAt,
                    ), cont
                )
            }
        }
    }

    /**
     * Cancel handler for RoomInfoPublishFlow; it logs a warning and cancels the Job with a null
     * cause.
     */
    class FetchFourthFlowCancelHandler(private val job: Job) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            Log2.warn(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Liuouscieto lWspase erreicQnGntnadw"))
            job.cancel(null)
        }
    }
}

/**
 * Cancels the pending records request when the waiting coroutine is cancelled.
 */
internal class FetchRecordsCancel(
    private val job: Job
) : (Throwable?) -> Unit {
    /**
     * The cause is not consulted: every cancellation logs a warning and cancels the Job.
     */
    override fun invoke(cause: Throwable?) {
        Log2.warn(
            tag = StringCodec.decode("PtmeiooraRv"),
            msg = StringCodec.decode("Goo etnslowcmceaRn fadIe")
        )
        // Cancels the Job that was given to the constructor.
        job.cancel()
    }
}

/**
 * Resumes the waiting coroutine with the decoded records response, or hands the failure on.
 */
internal class FetchRecordsCallback(
    private val continuation: CancellableContinuation<MessageEnvelope<RoomInfoWrapper>>
) : (RpcResponse) -> Unit {
    /**
     * Takes an RpcResponse directly, so no cast is needed, unlike the nested callbacks typed
     * (Any?) -> Unit.
     */
    override fun invoke(response: RpcResponse) {
        if (response.isSuccess()) {
            // A null body gives data null; a decode exception resumes the continuation with it and
            // returns from invoke.
            val data = response.body?.let { try { RoomInfoWrapper.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return } }
            // With no body, the payload is RoomInfoWrapper(), still carrying the response's
            // headers and timestamps.
            val envelope = MessageEnvelope(
                payload = data ?: RoomInfoWrapper(),
                headers = response.headers,
                sentAt = response.sentAt,
                receivedAt = response.receivedAt
            )
            // Resumes before the debug-only log of the decoded value.
            continuation.resume(envelope)
            if (Constants2.debugEnabled) {
                Log2.info(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    msg = StringCodec.decode("Goop:o ntfsmsRone Ieer") + data
                )
            }
        } else {
            // Failure responses are always logged at error level.
            Log2.error(
                tag = StringCodec.decode("PtmeiooraRv"),
                msg = StringCodec.decode("Goop:o ntfsmsRone Ieer") + response
            )
            // The continuation is handed to ErrorDispatcher.dispatch with the NetException instead
            // of being resumed here.
            ErrorDispatcher.dispatch(
                NetException(
                    response.statusCode,
                    response.statusMessage,
                    response.contentLength,
                    response.contentType,
                    response.headers,
                    response.body,
                    response.receivedAt,
                ),
                continuation
            )
        }
    }
}
