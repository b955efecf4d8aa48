/*
 * Turns each RPC into a cold Flow that, once collected, encodes the request, passes it to the
 * Gateway service's createRecord with a callback, suspends until that callback fires, and emits
 * one MessageEnvelope before completing. Seven methods write this cycle out inline: optional debug
 * logging and adapter registration, the gateway call, decoding the body on success, a NetException
 * passed to ErrorDispatcher on failure, and cancelling the gateway Job if the collector is
 * cancelled. sendTokenMessage and sendTokenRequest reuse batch and publish. Seven other overrides
 * pass this instance to flow builders defined elsewhere. The four constructor values are read-only
 * vals read on every call.
 */
package app.relation

import V2.ErrorDispatcher
import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import strings.StringDecoder

/**
 * Sends unary requests through the [Gateway] and exposes each response as a
 * flow that emits a single [MessageEnvelope].
 *
 * When debugging is enabled, requests and responses are logged and their
 * adapters are registered for the service.
 *
 * Implements ProfitMsgInfo by building one Flow per RPC. Every request shares clientId, host and
 * path, and defaultSource is used whenever a caller passes no source.
 */
class PublishFlows(
    @JvmField val clientId: String,
    @JvmField val host: String,
    @JvmField val path: String,
    @JvmField val defaultSource: Address
) : ProfitMsgInfo {

    /**
     * Sends a [TokenRequest] and emits an envelope containing an [EmptyMessage2].
     *
     * @param message The message token to be sent.
     * @param priority The priority of the request.
     * @param address The destination address.
     * @param messageExpiry The expiry time for the request.
     */
    fun publish(
        message: TokenRequest,
        priority: Int,
        address: Address?,
        messageExpiry: Long?,
        requestOptions: RequestOptions?,
        messageId: String?
    ): Flow<MessageEnvelope<EmptyMessage2>> = flow {
        // suspendCancellableCoroutine connects the callback-style gateway to the flow. The block
        // runs once per collection, and the coroutine stays suspended until the callback calls
        // resume or resumeWithException, or until it is cancelled. Because flow { } is cold,
        // building this Flow sends nothing; each collect sends a new request.
        suspendCancellableCoroutine<MessageEnvelope<EmptyMessage2>> { continuation ->
            // Debugging instrumentation to capture the request and response
            // wire details
            if (Constants2.debugEnabled) {
                // The request's string form is appended to the log text. Registration uses the
                // same method string as the createRecord call below, which ties this request and
                // response adapter pair to that method name for clientId.
                Log2.info(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("Rtna e:cdiqdUerentseo Rtljueeinb") +
                            message
                )

                // Register the adapters for the request and response
                AdapterRegistry.register(clientId, AppUtils.unscramble("RieUdtl.tRooceejnanieniRnbatl"), TokenRequest.ADAPTER, EmptyMessage2.ADAPTER)
            }

            // Send the request to the gateway
            val call: Job = ChatUtils.getJointService(Gateway::class.java)
                .createRecord(
                    url = host,
                    uid = path,
                    route = address ?: defaultSource,
                    path = clientId,
                    method = AppUtils.unscramble("RieUdtl.tRooceejnanieniRnbatl"),
                    reason = priority,
                    body = message.encode(),
                    timeoutMs = messageExpiry,
                    options = requestOptions,
                    traceId = messageId,
                ) callback@{ response ->
                    // Handle the response
                    if (response.isSuccess()) {
                        // A null body on success is not an error: resp stays null and the payload
                        // becomes a fresh EmptyMessage2(). If decoding throws, the continuation
                        // gets that exception and return@callback leaves the callback, so the
                        // resume below is skipped and the continuation is resumed only once.
                        // Example: a successful response with body = null emits an envelope whose
                        // payload is EmptyMessage2(), carrying the response's headers, sentAt and
                        // receivedAt.
                        val resp = response.body
                            ?.let { try { EmptyMessage2.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // The `resume` function is used to return the flow value.
                        continuation.resume(
                            MessageEnvelope(
                                payload = resp ?: EmptyMessage2(),
                                headers = response.headers,
                                sentAt = response.sentAt,
                                receivedAt = response.receivedAt,
                            )
                        )
                        // This runs after resume, so the envelope has already been handed over.
                        // When the body was absent, resp prints as null even though the emitted
                        // payload is a default instance.
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                AppUtils.unscramble("Rialtneo"),
                                AppUtils.unscramble("Rtna o URopebtsjdr:enneieniscle")
                                        + resp
                            )
                        }
                    } else {
                        // Failures are logged at error level whether or not debugging is on, and
                        // the whole response object is appended rather than a decoded body.
                        Log2.error(
                            AppUtils.unscramble("Rialtneo"),
                            AppUtils.unscramble("Rtna o URopebtsjdr:enneieniscle") + response
                        )
                        // Every non-success response, whatever its status, becomes a NetException
                        // that carries the status code, message, content length and type, headers,
                        // raw body and receive time. ErrorDispatcher receives it together with the
                        // continuation, so this callback does not itself decide how the waiting
                        // coroutine is resumed.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                response.statusCode,
                                response.statusMessage,
                                response.contentLength,
                                response.contentType,
                                response.headers,
                                response.body,
                                response.receivedAt
                            ),
                            continuation
                        )
                    }
                }

            // Cancel the call, when the continuation is cancelled
            continuation.invokeOnCancellation { ex ->
                Log2.warn(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("Rtna cleitacjdoaeRwebscidnnenUl e")
                )
                // call is the Job returned by createRecord. The handler is registered after
                // createRecord returns, so the Job exists whenever the handler runs. If the
                // coroutine was already cancelled at registration, kotlinx runs the handler right
                // away. A resume that arrives after cancellation is ignored by kotlinx, so a late
                // response never reaches the collector.
                call.cancel()
            }
        }.let { emit(it) }
    }

    /**
     * Sends an [IntimacySceneInfo] request and emits an envelope containing the
     * [IntimacyResponse].
     *
     * @param message The intimacy request message.
     * @param priority The priority of the request.
     * @param address The destination address.
     * @param messageExpiry The expiry time for the request.
     */
    fun status(
        message: IntimacySceneInfo,
        priority: Int,
        address: Address?,
        messageExpiry: Long?,
        requestOptions: RequestOptions?,
        messageId: String?
    ): Flow<MessageEnvelope<IntimacyResponse>> = flow {
        // This is the same cycle as publish, but with IntimacySceneInfo and IntimacyResponse
        // adapters, its own method string and a default IntimacyResponse payload.
        // requestIntimacyScene takes the same types, but that method uses literal texts where this
        // one uses AppUtils.unscramble.
        suspendCancellableCoroutine<MessageEnvelope<IntimacyResponse>> { continuation ->
            // Debugging instrumentation to capture the request and response
            // wire details
            if (Constants2.debugEnabled) {
                // The registration under clientId pairs IntimacySceneInfo.ADAPTER for the request
                // with IntimacyResponse.ADAPTER for the response.
                Log2.info(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("LncqesmedI ttuirtsyae i:") +
                            message
                )

                // Register the adapters for the request and response
                AdapterRegistry.register(clientId, AppUtils.unscramble("RiityotatIeLcsamil.nn"), IntimacySceneInfo.ADAPTER, IntimacyResponse.ADAPTER)
            }

            // createRecord receives these arguments: host as url, path as uid, clientId as path,
            // priority as reason, messageExpiry as timeoutMs and messageId as traceId. The route
            // is address when given, otherwise defaultSource. Example: status(msg, 1, null, 5000L,
            // null, null) routes to defaultSource with timeoutMs 5000 and a null traceId.
            val call: Job = ChatUtils.getJointService(Gateway::class.java)
                .createRecord(
                    url = host,
                    uid = path,
                    route = address ?: defaultSource,
                    path = clientId,
                    method = AppUtils.unscramble("RiityotatIeLcsamil.nn"),
                    reason = priority,
                    body = message.encode(),
                    timeoutMs = messageExpiry,
                    options = requestOptions,
                    traceId = messageId,
                ) callback@{ response ->
                    // Handle the response
                    if (response.isSuccess()) {
                        // An empty body yields IntimacyResponse(). A decoding exception ends the
                        // flow with that exception instead of an envelope.
                        val resp = response.body
                            ?.let { try { IntimacyResponse.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // The `resume` function is used to return the flow value.
                        continuation.resume(
                            MessageEnvelope(
                                payload = resp ?: IntimacyResponse(),
                                headers = response.headers,
                                sentAt = response.sentAt,
                                receivedAt = response.receivedAt,
                            )
                        )
                        // This runs only after the envelope has been delivered. resp is null here
                        // when the body was absent.
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                AppUtils.unscramble("Rialtneo"),
                                AppUtils.unscramble("Lncsetap ieiysm:rtI nso")
                                        + resp
                            )
                        }
                    } else {
                        // This is logged at every debug setting, with the full response appended.
                        Log2.error(
                            AppUtils.unscramble("Rialtneo"),
                            AppUtils.unscramble("Lncsetap ieiysm:rtI nso") + response
                        )
                        // Any non-success status follows this path. The NetException keeps the raw
                        // body undecoded, so callers can inspect it.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                response.statusCode,
                                response.statusMessage,
                                response.contentLength,
                                response.contentType,
                                response.headers,
                                response.body,
                                response.receivedAt
                            ),
                            continuation
                        )
                    }
                }

            // Cancel the call, when the continuation is cancelled
            continuation.invokeOnCancellation {
                // Cancellation only logs a warning and stops the gateway Job. The continuation is
                // not resumed here, because cancellation already ends the suspended call with a
                // CancellationException.
                Log2.warn(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("Lncsciiwnsacdyetame alI t")
                )
                call.cancel()
            }
        }.let { emit(it) }
    }

    /**
     * Sends a [TokenMessage] and emits an envelope containing an [EmptyMessage].
     *
     * @param message The token batch message to be sent.
     * @param priority The priority of the request.
     * @param address The destination address.
     * @param messageExpiry The expiry time for the request.
     */
    fun batch(
        message: TokenMessage,
        priority: Int,
        address: Address?,
        messageExpiry: Long?,
        requestOptions: RequestOptions?,
        messageId: String?
    ): Flow<MessageEnvelope<EmptyMessage>> = flow {
        // sendTokenMessage returns this flow, so its result is always exactly what this cycle
        // emits.
        suspendCancellableCoroutine<MessageEnvelope<EmptyMessage>> { continuation ->
            // Debugging instrumentation to capture the request and response
            // wire details
            if (Constants2.debugEnabled) {
                // Debug-only: the request text is logged, and then TokenMessage and EmptyMessage
                // adapters are registered under this method's string.
                Log2.info(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("RtRieteiareee dBosnqjncetlu d:") +
                            message
                )

                // Register the adapters for the request and response
                AdapterRegistry.register(clientId, AppUtils.unscramble("RieBeotjntaeReRloild.nintac"), TokenMessage.ADAPTER, EmptyMessage.ADAPTER)
            }


            // Send the request to the gateway
            val call: Job = ChatUtils.getJointService(Gateway::class.java)
                .createRecord(
                    url = host,
                    uid = path,
                    route = address ?: defaultSource,
                    path = clientId,
                    method = AppUtils.unscramble("RieBeotjntaeReRloild.nintac"),
                    reason = priority,
                    body = message.encode(),
                    timeoutMs = messageExpiry,
                    options = requestOptions,
                    traceId = messageId,
                ) callback@{ response ->
                    // Handle the response
                    if (response.isSuccess()) {
                        // A null body gives a fresh EmptyMessage(). A decode failure resumes with
                        // the exception and leaves the callback before the envelope is built.
                        val resp = response.body
                            ?.let { try { EmptyMessage.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // The `resume` function is used to return the flow value.
                        continuation.resume(
                            MessageEnvelope(
                                payload = resp ?: EmptyMessage(),
                                headers = response.headers,
                                sentAt = response.sentAt,
                                receivedAt = response.receivedAt,
                            )
                        )
                        // Logged after delivery, and only with debugging on.
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                AppUtils.unscramble("Rialtneo"),
                                AppUtils.unscramble("RtRiesjnts:Bapeereoel  dinnco")
                                        + resp
                            )
                        }
                    } else {
                        // The failure is logged regardless of debug settings.
                        Log2.error(
                            AppUtils.unscramble("Rialtneo"),
                            AppUtils.unscramble("RtRiesjnts:Bapeereoel  dinnco") + response
                        )
                        // The response is passed on undecoded inside NetException, together with
                        // its status fields, headers and receive time.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                response.statusCode,
                                response.statusMessage,
                                response.contentLength,
                                response.contentType,
                                response.headers,
                                response.body,
                                response.receivedAt
                            ),
                            continuation
                        )
                    }
                }

            // Cancel the call, when the continuation is cancelled
            continuation.invokeOnCancellation { ex ->
                Log2.warn(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("RtRiandBl aenocjeseaci dlwnecte")
                )
                // Cancelling the collector stops the pending gateway Job for this batch request.
                call.cancel()
            }
        }.let { emit(it) }
    }

    /**
     * No request is built here. The flow body calls queryRequestFlow with this instance and the
     * caller's arguments, in the order source, priority rather than the signature's priority,
     * source. Nothing runs until collection, and what is emitted is decided by queryRequestFlow.
     */
    override fun requestRelationResult(
        request: TargetUidRequest,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<FollowRelation>> {
        // this@PublishFlows names the outer instance, not the flow collector, which is the
        // receiver inside flow { }.
        return flow { queryRequestFlow(request, this@PublishFlows, source, priority, timeout, options, businessType) }
    }

    /**
     * A new PublishFlow is built for each collection and invoked with this flow's collector, so
     * that object decides what reaches the collector.
     */
    override fun requestGiftResource(
        request: TokenRequest2,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<EmptyMessage3>> {
        // Arguments go to the constructor with source ahead of priority, the same order used by
        // the other delegating overrides.
        return flow { PublishFlow(request, this@PublishFlows, source, priority, timeout, options, businessType).invoke(this) }
    }

    /**
     * The work is handed to publishRequestFlow with this instance. Its result reaches the
     * collector only through what that function emits into the enclosing flow.
     */
    override fun requestRelationMessageList(
        request: UserRelation3,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationMessageList>> {
        // No gateway call appears here; this line only forwards the arguments.
        return flow { publishRequestFlow(request, this@PublishFlows, source, priority, timeout, options, businessType) }
    }

    /**
     * This works like requestGiftResource but with PublishStatusFlow: one new instance per
     * collection, invoked with the collector.
     */
    override fun requestCloseFriendList(
        request: TargetUidRequest2,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<CloseFriendList>> {
        return flow { PublishStatusFlow(request, this@PublishFlows, source, priority, timeout, options, businessType).invoke(this) }
    }

    /**
     * This delegates to updateRequestFlow with the same argument order as the other forwarding
     * overrides.
     */
    override fun requestRelationList(
        request: RelationTargetInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationListResponse>> {
        return flow { updateRequestFlow(request, this@PublishFlows, source, priority, timeout, options, businessType) }
    }

    /**
     * The call goes to publishFlow2. Because the flow builder is cold, each collect repeats the
     * call.
     */
    override fun requestIntimacyStatus(
        request: TargetUidQuery,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<IntimacyStatusInfo>> {
        return flow { publishFlow2(request, this@PublishFlows, source, priority, timeout, options, businessType) }
    }

    /**
     * A new PublishBatchFlow is built for each collection and invoked with this flow's collector.
     */
    override fun requestUserRelation(
        request: TargetUidInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<UserRelationInfo>> {
        return flow { PublishBatchFlow(request, this@PublishFlows, source, priority, timeout, options, businessType).invoke(this) }
    }

    /**
     * This override writes the cycle out with named arguments. Failures go through
     * ErrorDispatcher.dispatch rather than resumeWithError, and the suspended result is kept in a
     * local before being emitted.
     */
    override fun requestRelationInfo(
        request: RequestTokenInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationInfo>> = flow {
        // This suspends until the callback resumes. If it resumes with an exception, control never
        // reaches emit, and the exception propagates to the collector.
        val response = suspendCancellableCoroutine<MessageEnvelope<RelationInfo>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.i(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("Avdtrs eenepiiupRe:ltBqnd oeoar") + request
                )
                // Adapters are registered only when Constants2.debugEnabled is set. The method string
                // registered here must be the same value passed as method below, or the pair would
                // not match.
                AdapterRegistry.register(
                    clientId,
                    StringDecoder.decode("RipeRiaABle.itovopenaotlrdnn"),
                    RequestTokenInfo.ADAPTER,
                    RelationInfo.ADAPTER
                )
            }
            // The route is source when non-null, else defaultSource. timeout becomes timeoutMs,
            // and businessType is sent as traceId.
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = host,
                uid = path,
                route = source ?: defaultSource,
                path = clientId,
                method = StringDecoder.decode("RipeRiaABle.itovopenaotlrdnn"),
                reason = priority,
                body = request.encode(),
                timeoutMs = timeout,
                options = options,
                traceId = businessType,
                callback = callback@{ response: RpcResponse ->
                    if (response.isSuccess()) {
                        // A null body leaves decoded null. A decode failure resumes with the
                        // exception and returns before any envelope exists.
                        val decoded = response.body?.let { try { RelationInfo.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // A missing payload becomes RelationInfo(). The headers and both
                        // timestamps come straight from the response.
                        val envelope = MessageEnvelope(
                            payload = decoded ?: RelationInfo(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        // The continuation is resumed before the debug log, so delivery does not
                        // wait on logging.
                        continuation.resume(envelope)
                        if (Constants2.debugEnabled) {
                            Log2.i(
                                StringDecoder.decode("Rialtneo"),
                                StringDecoder.decode("AvdtrnpBl srRneeioiepoopaes n:") + decoded
                            )
                        }
                    } else {
                        // Logged regardless of Constants2.debugEnabled, and the whole response is
                        // appended to the message.
                        Log2.e(
                            StringDecoder.decode("Rialtneo"),
                            StringDecoder.decode("AvdtrnpBl srRneeioiepoopaes n:") + response
                        )
                        // Every non-success status becomes this exception, with the raw body kept
                        // as received.
                        val exception = NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt
                        )
                        // The exception and the continuation go to ErrorDispatcher.dispatch, which
                        // handles resuming on failure for this method.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )
            continuation.invokeOnCancellation {
                Log2.w(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("AvdtwaeoRo lelaeBinrndecapcspn i")
                )
                // cancel(null) cancels the gateway Job without giving a specific cause.
                job.cancel(null)
            }
        }
        // This emits once per collection, after which the flow completes.
        emit(response)
    }

    /**
     * This is the same cycle as requestRelationInfo, for IntimacySceneInfo and IntimacyResponse.
     * The log tag, log texts and method string here are plain literals.
     */
    override fun requestIntimacyScene(
        request: IntimacySceneInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<IntimacyResponse>> = flow {
        val response = suspendCancellableCoroutine<MessageEnvelope<IntimacyResponse>> { continuation ->
            if (Constants2.debugEnabled) {
                // Unlike the other debug request logs, this one does not append the request.
                Log2.i(
                    "PublishDll",
                    "send -> req: isSdsn hSeetnaIrioc"
                )
                // The literal registered here is the same literal passed as method below, which
                // keeps the adapter pair and the call's method name equal.
                AdapterRegistry.register(
                    clientId,
                    "na oiodtoaenetro.t nSrcl t.Iue",
                    IntimacySceneInfo.ADAPTER,
                    IntimacyResponse.ADAPTER
                )
            }
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = host,
                uid = path,
                route = source ?: defaultSource,
                path = clientId,
                method = "na oiodtoaenetro.t nSrcl t.Iue",
                reason = priority,
                body = request.encode(),
                timeoutMs = timeout,
                options = options,
                traceId = businessType,
                callback = callback@{ response: RpcResponse ->
                    if (response.isSuccess()) {
                        // Decoding happens inside the payload argument. If it throws,
                        // return@callback exits before the envelope is built and before resume. A
                        // null body gives IntimacyResponse().
                        val envelope = MessageEnvelope(
                            payload = response.body?.let {
                                try { IntimacyResponse.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback }
                            } ?: IntimacyResponse(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        continuation.resume(envelope)
                        if (Constants2.debugEnabled) {
                            // This logs the whole envelope, including headers and timestamps, not
                            // only the decoded payload.
                            Log2.i("PublishDll", "recv <- vteoAueApsdn apl iBRd: $envelope")
                        }
                    } else {
                        // Errors are logged at every debug setting, with the response interpolated
                        // into the text.
                        Log2.e("PublishDll", "recv <- vAueApsdn apl iBRd: $response")
                        val exception = NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt
                        )
                        // ErrorDispatcher.dispatch receives the exception and continuation, as in
                        // the other inline overrides.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )
            continuation.invokeOnCancellation {
                Log2.w("PublishDll", "scSi tc laetoSdtnc etnnpr eauat re cecIl")
                // This cancels the gateway Job when the collector is cancelled.
                job.cancel(null)
            }
        }
        // This emits the single envelope and then completes.
        emit(response)
    }

    /**
     * This is the same inline cycle for IntimacyRequest to RelationIntimacy, with its own decoded
     * method string used for both registration and the call.
     */
    override fun requestRelationIntimacy(
        request: IntimacyRequest,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationIntimacy>> = flow {
        val response = suspendCancellableCoroutine<MessageEnvelope<RelationIntimacy>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.i(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("Gtyiqetaau:iteeDeIlde rcm tns") + request
                )
                // The registration pairs IntimacyRequest.ADAPTER with RelationIntimacy.ADAPTER
                // under clientId.
                AdapterRegistry.register(
                    clientId,
                    StringDecoder.decode("RieiDloIcintttmetanaeylGa."),
                    IntimacyRequest.ADAPTER,
                    RelationIntimacy.ADAPTER
                )
            }
            // The route falls back to defaultSource when source is null, and businessType travels
            // as traceId.
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = host,
                uid = path,
                route = source ?: defaultSource,
                path = clientId,
                method = StringDecoder.decode("RieiDloIcintttmetanaeylGa."),
                reason = priority,
                body = request.encode(),
                timeoutMs = timeout,
                options = options,
                traceId = businessType,
                callback = callback@{ response: RpcResponse ->
                    if (response.isSuccess()) {
                        // A decode failure ends the flow with that exception. A null body gives
                        // RelationIntimacy() below.
                        val decoded = response.body?.let { try { RelationIntimacy.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        val envelope = MessageEnvelope(
                            payload = decoded ?: RelationIntimacy(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        // resume hands the envelope to the suspended flow before the debug log
                        // runs.
                        continuation.resume(envelope)
                        if (Constants2.debugEnabled) {
                            Log2.i(
                                StringDecoder.decode("Rialtneo"),
                                StringDecoder.decode("GtyiseIcloea sia:Dpmntntee r") + decoded
                            )
                        }
                    } else {
                        // The whole response is logged on failure, regardless of debug settings.
                        Log2.e(
                            StringDecoder.decode("Rialtneo"),
                            StringDecoder.decode("GtyiseIcloea sia:Dpmntntee r") + response
                        )
                        val exception = NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt
                        )
                        // On failure the continuation is given to ErrorDispatcher.dispatch with
                        // the built NetException.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )
            continuation.invokeOnCancellation {
                Log2.w(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("GtyiscemtaeIDwlilna t naaecdce")
                )
                // This cancels the pending gateway Job.
                job.cancel(null)
            }
        }
        // This is the single emission for this collection.
        emit(response)
    }

    /**
     * This maps the interface names onto batch: source becomes address, timeout becomes
     * messageExpiry and businessType becomes messageId. A null source still falls back to
     * defaultSource.
     */
    override fun sendTokenMessage(
        request: TokenMessage,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<EmptyMessage>> {
        return batch(request, priority, source, timeout, options, businessType)
    }

    /**
     * This uses the same mapping onto publish, so the request goes out under publish's method
     * string with TokenRequest and EmptyMessage2 adapters.
     */
    override fun sendTokenRequest(
        request: TokenRequest,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<EmptyMessage2>> {
        return publish(request, priority, source, timeout, options, businessType)
    }

    /**
     * This sends a TargetUidResponse and decodes the reply as UnknownFieldsMessage, whose adapter
     * keeps every field as raw unknown bytes. A null body gives an instance with empty bytes.
     */
    override fun requestUnknownFieldsMessage(
        request: TargetUidResponse,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<UnknownFieldsMessage>> = flow {
        val response = suspendCancellableCoroutine<MessageEnvelope<UnknownFieldsMessage>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.i(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("Iemsetnnyreia dIestqvrteUcu i:") + request
                )
                // The registration pairs TargetUidResponse.ADAPTER for the request with
                // UnknownFieldsMessage.ADAPTER for the response.
                AdapterRegistry.register(
                    clientId,
                    StringDecoder.decode("RinIaetvtUaimeIconli.rsneyt"),
                    TargetUidResponse.ADAPTER,
                    UnknownFieldsMessage.ADAPTER
                )
            }
            // These are the same argument mappings as the other inline overrides: host as url,
            // path as uid, clientId as path, timeout as timeoutMs.
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = host,
                uid = path,
                route = source ?: defaultSource,
                path = clientId,
                method = StringDecoder.decode("RinIaetvtUaimeIconli.rsneyt"),
                reason = priority,
                body = request.encode(),
                timeoutMs = timeout,
                options = options,
                traceId = businessType,
                callback = callback@{ response: RpcResponse ->
                    if (response.isSuccess()) {
                        // Decoding rarely has fields to reject here, since the adapter reads every
                        // tag as unknown. Any exception it does throw still ends the flow with
                        // that exception.
                        val decoded = response.body?.let { try { UnknownFieldsMessage.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        val envelope = MessageEnvelope(
                            payload = decoded ?: UnknownFieldsMessage(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        // The envelope is delivered before the optional log.
                        continuation.resume(envelope)
                        if (Constants2.debugEnabled) {
                            Log2.i(
                                StringDecoder.decode("Rialtneo"),
                                StringDecoder.decode("IemsesvtUs:Iypnarieec  inrnto") + decoded
                            )
                        }
                    } else {
                        // The full response is logged on failure at every debug setting.
                        Log2.e(
                            StringDecoder.decode("Rialtneo"),
                            StringDecoder.decode("IemsesvtUs:Iypnarieec  inrnto") + response
                        )
                        val exception = NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt
                        )
                        // The NetException and continuation go to ErrorDispatcher.dispatch.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )
            continuation.invokeOnCancellation {
                Log2.w(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("IemsandIc antecvaseycn ilwretUi")
                )
                // This cancels the gateway Job when the collector is cancelled.
                job.cancel(null)
            }
        }
        // This emits once, and then the flow completes.
        emit(response)
    }
}
