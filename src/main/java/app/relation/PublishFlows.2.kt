package app.relation

import V2.ErrorDispatcher
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import com.normetra.lib.wire.publish.NetException
import diagnostics.DebugConfig
import diagnostics.LogUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import services.AidlServiceFactory
import strings.StringDecoder

/**
 * Implements ProfitMsgInfo by building one Flow per RPC. Every request shares clientId, host and
 * path, and defaultSource is used whenever a caller passes no source.
 */
class PublishFlows(
    @JvmField val clientId: String,
    @JvmField val host: String,
    @JvmField val path: String,
    @JvmField val defaultSource: Address
) : ProfitMsgInfo {

    override fun requestRelationResult(
        request: RelationQuery,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationResult>> {
        // Only builds the flow object and hands it this instance for the shared settings. No
        // request is sent until the returned flow is collected.
        return RelationResultFlow(request, this, source, priority, timeout, options, businessType)
    }

    override fun requestGiftResource(
        request: TokenRequest2,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<GiftResource>> {
        return PublishFlow(request, this, source, priority, timeout, options, businessType)
    }

    override fun requestRelationMessageList(
        request: UserRelation3,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationMessageList>> {
        return PublishRequestFlow(request, this, source, priority, timeout, options, businessType)
    }

    override fun requestCloseFriendList(
        request: TargetUidRequest2,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<CloseFriendList>> {
        return PublishStatusFlow(request, this, source, priority, timeout, options, businessType)
    }

    override fun requestRelationList(
        request: RelationTargetInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationListResponse>> {
        return UpdateRequestFlow(request, this, source, priority, timeout, options, businessType)
    }

    override fun requestIntimacyStatus(
        request: TargetUidQuery,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<IntimacyStatusInfo>> {
        return PublishFlow2(request, this, source, priority, timeout, options, businessType)
    }

    override fun requestUserRelation(
        request: TargetUidInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<UserRelationInfo>> {
        return PublishBatchFlow(request, this, source, priority, timeout, options, businessType)
    }

    /**
     * This is a cold flow. Each collection sends a fresh request and, on success, emits exactly
     * one envelope before completing. Unlike the delegating methods above, the request is built
     * inline here.
     */
    override fun requestRelationInfo(
        request: RequestTokenInfo,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<RelationInfo>> = flow {
        // Suspends the collector until the gateway listener completes this continuation. Nothing
        // is emitted before then.
        val response = suspendCancellableCoroutine<MessageEnvelope<RelationInfo>> { continuation ->
            if (DebugConfig.DEBUG) {
                LogUtils.i(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("Avdtrs eenepiiupRe:ltBqnd oeoar") + request
                )
                // Adapters are registered only when DebugConfig.DEBUG is set. The method string
                // registered here must be the same value passed as method below, or the pair would
                // not match.
                AdapterRegistry.register(
                    clientId,
                    StringDecoder.decode("RipeRiaABle.itovopenaotlrdnn"),
                    RequestTokenInfo.ADAPTER,
                    RelationInfo.ADAPTER
                )
            }
            // A null source falls back to defaultSource. The returned job is kept only so
            // cancellation can stop the call.
            val job = AidlServiceFactory.getJointService(Gateway::class.java).createWithDefaults(
                host = host,
                path = path,
                source = source ?: defaultSource,
                clientId = clientId,
                method = StringDecoder.decode("RipeRiaABle.itovopenaotlrdnn"),
                priority = priority,
                body = request.encode(),
                timeout = timeout,
                options = options,
                businessType = businessType,
                listener = { response: RpcResponse ->
                    if (response.isSuccess) {
                        // A successful response with no body decodes to null. It then becomes a
                        // default-constructed RelationInfo, so the caller gets an empty message,
                        // not an error.
                        val decoded = response.body?.let { RelationInfo.ADAPTER.decode(it) }
                        val envelope = MessageEnvelope(
                            body = decoded ?: RelationInfo(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        // The listener must complete the continuation at most once, because a
                        // second resume of the same continuation throws. The debug log below runs
                        // only after the collector has been resumed.
                        continuation.resume(envelope)
                        if (DebugConfig.DEBUG) {
                            LogUtils.i(
                                StringDecoder.decode("Rialtneo"),
                                StringDecoder.decode("AvdtrnpBl srRneeioiepoopaes n:") + decoded
                            )
                        }
                    } else {
                        // Logged regardless of DebugConfig.DEBUG, and the whole response is
                        // appended to the message.
                        LogUtils.e(
                            StringDecoder.decode("Rialtneo"),
                            StringDecoder.decode("AvdtrnpBl srRneeioiepoopaes n:") + response
                        )
                        // Copies the status, content metadata, headers, body and receive time of
                        // the failed response, so the exception keeps everything the gateway
                        // returned.
                        val exception = NetException(
                            code = response.statusCode,
                            message = response.statusMessage,
                            contentLength = response.contentLength,
                            contentType = response.contentType,
                            headers = response.headers,
                            body = response.body,
                            dataTimestamp = response.receivedAt
                        )
                        // No envelope is emitted on this path. How the collect ends depends on how
                        // ErrorDispatcher completes the continuation.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )
            // Registered after the call so the job is already available. If the coroutine was
            // cancelled before this point, kotlinx runs the handler immediately, so the job is
            // still cancelled.
            continuation.invokeOnCancellation {
                LogUtils.w(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("AvdtwaeoRo lelaeBinrndecapcspn i")
                )
                // Cancels the gateway job with no cause when the collector goes away.
                job.cancel(null)
            }
        }
        // Runs in the collector's coroutine rather than inside the gateway callback, because a
        // flow may only emit from its own context.
        emit(response)
    }

    /**
     * Same single-request flow as requestRelationInfo. Here the tag, messages and method are
     * literal strings rather than decoded ones.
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
            if (DebugConfig.DEBUG) {
                LogUtils.i(
                    "PublishDll",
                    "send -> req: isSdsn hSeetnaIrioc"
                )
                // The literal registered here must stay identical to the method literal passed
                // below.
                AdapterRegistry.register(
                    clientId,
                    "na oiodtoaenetro.t nSrcl t.Iue",
                    IntimacySceneInfo.ADAPTER,
                    IntimacyResponse.ADAPTER
                )
            }
            val job = AidlServiceFactory.getJointService(Gateway::class.java).createWithDefaults(
                host = host,
                path = path,
                source = source ?: defaultSource,
                clientId = clientId,
                method = "na oiodtoaenetro.t nSrcl t.Iue",
                priority = priority,
                body = request.encode(),
                timeout = timeout,
                options = options,
                businessType = businessType,
                listener = { response: RpcResponse ->
                    if (response.isSuccess) {
                        // A success without a body yields a default IntimacyResponse rather than
                        // failing.
                        val envelope = MessageEnvelope(
                            body = response.body?.let {
                                IntimacyResponse.ADAPTER.decode(it)
                            } ?: IntimacyResponse(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        // Resume happens once per request. The debug log after it prints the whole
                        // envelope, not only the decoded body.
                        continuation.resume(envelope)
                        if (DebugConfig.DEBUG) {
                            LogUtils.i("PublishDll", "recv <- vteoAueApsdn apl iBRd: $envelope")
                        }
                    } else {
                        LogUtils.e("PublishDll", "recv <- vAueApsdn apl iBRd: $response")
                        val exception = NetException(
                            code = response.statusCode,
                            message = response.statusMessage,
                            contentLength = response.contentLength,
                            contentType = response.contentType,
                            headers = response.headers,
                            body = response.body,
                            dataTimestamp = response.receivedAt
                        )
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )
            // Same late registration as above. An earlier cancellation still reaches job.cancel.
            continuation.invokeOnCancellation {
                LogUtils.w("PublishDll", "scSi tc laetoSdtnc etnnpr eauat re cecIl")
                job.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * Same single-request flow as requestRelationInfo, typed for IntimacyRequest and
     * RelationIntimacy.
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
            if (DebugConfig.DEBUG) {
                LogUtils.i(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("Gtyiqetaau:iteeDeIlde rcm tns") + request
                )
                // Debug-only registration. Its method string must equal the one passed as method
                // below.
                AdapterRegistry.register(
                    clientId,
                    StringDecoder.decode("RieiDloIcintttmetanaeylGa."),
                    IntimacyRequest.ADAPTER,
                    RelationIntimacy.ADAPTER
                )
            }
            val job = AidlServiceFactory.getJointService(Gateway::class.java).createWithDefaults(
                host = host,
                path = path,
                source = source ?: defaultSource,
                clientId = clientId,
                method = StringDecoder.decode("RieiDloIcintttmetanaeylGa."),
                priority = priority,
                body = request.encode(),
                timeout = timeout,
                options = options,
                businessType = businessType,
                listener = { response: RpcResponse ->
                    if (response.isSuccess) {
                        // A missing body gives a default RelationIntimacy on success.
                        val decoded = response.body?.let { RelationIntimacy.ADAPTER.decode(it) }
                        val envelope = MessageEnvelope(
                            body = decoded ?: RelationIntimacy(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        continuation.resume(envelope)
                        if (DebugConfig.DEBUG) {
                            LogUtils.i(
                                StringDecoder.decode("Rialtneo"),
                                StringDecoder.decode("GtyiseIcloea sia:Dpmntntee r") + decoded
                            )
                        }
                    } else {
                        LogUtils.e(
                            StringDecoder.decode("Rialtneo"),
                            StringDecoder.decode("GtyiseIcloea sia:Dpmntntee r") + response
                        )
                        val exception = NetException(
                            code = response.statusCode,
                            message = response.statusMessage,
                            contentLength = response.contentLength,
                            contentType = response.contentType,
                            headers = response.headers,
                            body = response.body,
                            dataTimestamp = response.receivedAt
                        )
                        // On failure nothing is emitted, and completion is left to
                        // ErrorDispatcher.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )
            continuation.invokeOnCancellation {
                LogUtils.w(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("GtyiscemtaeIDwlilna t naaecdce")
                )
                job.cancel(null)
            }
        }
        emit(response)
    }

    override fun sendTokenMessage(
        request: TokenMessage,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<EmptyMessage>> {
        return BatchFlow(request, this, source, priority, timeout, options, businessType)
    }

    override fun sendTokenRequest(
        request: TokenRequest,
        priority: Int,
        source: Address?,
        timeout: Long?,
        options: RequestOptions?,
        businessType: String?
    ): Flow<MessageEnvelope<EmptyMessage2>> {
        return PublishFlow3(request, this, source, priority, timeout, options, businessType)
    }

    /**
     * Same single-request flow, but the request type is TargetUidResponse and the response type is
     * UnknownFieldsMessage. The adapters registered below follow that pairing.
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
            if (DebugConfig.DEBUG) {
                LogUtils.i(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("Iemsetnnyreia dIestqvrteUcu i:") + request
                )
                AdapterRegistry.register(
                    clientId,
                    StringDecoder.decode("RinIaetvtUaimeIconli.rsneyt"),
                    TargetUidResponse.ADAPTER,
                    UnknownFieldsMessage.ADAPTER
                )
            }
            val job = AidlServiceFactory.getJointService(Gateway::class.java).createWithDefaults(
                host = host,
                path = path,
                source = source ?: defaultSource,
                clientId = clientId,
                method = StringDecoder.decode("RinIaetvtUaimeIconli.rsneyt"),
                priority = priority,
                body = request.encode(),
                timeout = timeout,
                options = options,
                businessType = businessType,
                listener = { response: RpcResponse ->
                    if (response.isSuccess) {
                        // A missing body gives a default UnknownFieldsMessage on success.
                        val decoded = response.body?.let { UnknownFieldsMessage.ADAPTER.decode(it) }
                        val envelope = MessageEnvelope(
                            body = decoded ?: UnknownFieldsMessage(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        continuation.resume(envelope)
                        if (DebugConfig.DEBUG) {
                            LogUtils.i(
                                StringDecoder.decode("Rialtneo"),
                                StringDecoder.decode("IemsesvtUs:Iypnarieec  inrnto") + decoded
                            )
                        }
                    } else {
                        LogUtils.e(
                            StringDecoder.decode("Rialtneo"),
                            StringDecoder.decode("IemsesvtUs:Iypnarieec  inrnto") + response
                        )
                        val exception = NetException(
                            code = response.statusCode,
                            message = response.statusMessage,
                            contentLength = response.contentLength,
                            contentType = response.contentType,
                            headers = response.headers,
                            body = response.body,
                            dataTimestamp = response.receivedAt
                        )
                        // On failure nothing is emitted, and completion is left to
                        // ErrorDispatcher.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )
            // Registered after the call. If cancellation came first, the handler runs at once and
            // cancels the job.
            continuation.invokeOnCancellation {
                LogUtils.w(
                    StringDecoder.decode("Rialtneo"),
                    StringDecoder.decode("IemsandIc antecvaseycn ilwretUi")
                )
                job.cancel(null)
            }
        }
        emit(response)
    }
}
