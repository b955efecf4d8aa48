package app.live.proto

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.errors.ErrorDispatcher
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.text.StringCodec
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Every call made by this service uses the same name, tenant and scope. fallbackSender is used
 * whenever a caller passes no target.
 */
public class PublishService(
    public val name: String,
    public val tenant: String,
    public val scope: String,
    public val fallbackSender: Address
) : PublishApi2 {
    /**
     * This builds a cold flow, so nothing is sent when the method is called. Each collect sends a
     * fresh gateway request.
     */
    override fun sendMessage(
        request: BeldaFenRoomCall,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyResponse2>> = flow {
        // This suspends the flow until the gateway callback completes the continuation. The flow
        // therefore emits exactly one envelope per collection, or none if it fails or is
        // cancelled.
        val envelope = suspendCancellableCoroutine { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    content = StringCodec.decode("Ataetcu scGu meFen:qrdpee") + request
                )
                // The adapter pair is registered under the same topic used for the request, and
                // only when debugging is on. The send below does not depend on this registration.
                AdapterRegistry.register(
                    name,
                    StringCodec.decode("PtmenrRcuiote.GeFompcaaAv"),
                    BeldaFenRoomCall.ADAPTER,
                    EmptyResponse2.ADAPTER
                )
            }
            // A null target falls back to fallbackSender. The request is sent already encoded, and
            // the lambda is the single completion callback for this call.
            val job = ChatUtils.getJointService(Gateway::class.java).createWithDefaults(
                tenant = tenant,
                scope = scope,
                target = target ?: fallbackSender,
                name = name,
                topic = StringCodec.decode("PtmenrRcuiote.GeFompcaaAv"),
                kind = kind,
                request = request.encode(),
                source = source,
                options = options,
                schema = schema
            ) { response ->
                if (response.isSuccess) {
                    // A successful response with no body still produces an envelope. It carries an
                    // empty EmptyResponse2 rather than null, so collectors never see a null
                    // payload.
                    val data = response.body?.let { EmptyResponse2.ADAPTER.decode(it) }
                    val envelope = MessageEnvelope(
                        data = data ?: EmptyResponse2(),
                        headers = response.headers,
                        sentAt = response.sentAt,
                        receivedAt = response.receivedAt
                    )
                    // The coroutine is resumed before the debug log runs, so the collector may
                    // already hold the envelope when that line prints. A second callback for the
                    // same call would throw here, because a continuation can be resumed only once.
                    continuation.resume(envelope)
                    if (Constants2.debugEnabled) {
                        Log2.info(
                            tag = StringCodec.decode("PtmeiooraRv"),
                            content = StringCodec.decode("AtaescnrepenFsc eomGp u:") + data
                        )
                    }
                } else {
                    Log2.error(
                        tag = StringCodec.decode("PtmeiooraRv"),
                        content = StringCodec.decode("AtaescnrepenFsc eomGp u:") + response
                    )
                    // This branch does not resume the continuation itself. The continuation is
                    // handed to ErrorDispatcher together with the failure details, so completing
                    // the waiting caller is up to the dispatcher.
                    ErrorDispatcher.dispatch(
                        NetException(
                            statusCode = response.statusCode,
                            statusMessage = response.statusMessage,
                            contentLength = response.contentLength,
                            contentType = response.contentType,
                            headers = response.headers,
                            body = response.body,
                            receivedAt = response.receivedAt,
                        ),
                        continuation
                    )
                }
            }
            // If the collector is cancelled while waiting, the gateway job is cancelled too, so
            // the request does not keep running after nobody is waiting for it.
            continuation.invokeOnCancellation {
                Log2.warn(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    content = StringCodec.decode("AtaandFeceuwepscml ecacG n")
                )
                job.cancel()
            }
        }
        // The envelope is emitted only after the suspension ends, so downstream operators never
        // run inside the gateway callback.
        return@flow emit(envelope)
    }

    /**
     * The remaining calls delegate to dedicated flow classes. Each receives this service so it can
     * read its name, tenant, scope and fallbackSender.
     */
    override fun fetchRecords(
        request: EmptyMessage,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<RoomInfoWrapper>> = PublishOsFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    override fun syncState(
        request: PrivateRoomReport,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyRequest2>> = PublishIuFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    override fun fetchConfig(
        request: TargetUidMessage,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PriceSlot>> = PublishA3Flow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    override fun uploadBatch(
        request: BeldaFenRequest,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyMessage2>> = PublishWwFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    override fun fetchItems(
        request: RoomCallQuestions,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<QuestionGroupList>> = AgjPublishFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    override fun fetchSummary(
        request: BeldaFenRoomState,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<EmptyRequest>> = FetchThirdFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    override fun fetchUpdates(
        request: RoomCallState,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<RoomCallHeartbeat>> = TfPublishFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    override fun submitRequest(
        request: RoomPageTheme,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PrivateRoomPage>> = AkqPublishFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    override fun fetchHistory(
        request: CalleeInfo,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<UserPriceSetting>> = FetchFirstFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

    override fun fetchDetails(
        request: RoomInfo2,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PageTitleList>> = KnPublishFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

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

    override fun fetchProfile(
        request: PrivateRoomCallRequest,
        kind: Int,
        target: Address?,
        source: Long?,
        options: RequestOptions?,
        schema: String?
    ): Flow<MessageEnvelope<PrivateRoomCallStatus>> = FetchSecondFlow(
        request = request, service = this,
        target = target,
        kind = kind,
        source = source,
        options = options,
        schema = schema,
    )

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
        // This follows the same steps as sendMessage with its own topic and PageHolder/TopicPage
        // adapters. A missing body yields an empty TopicPage.
        val envelope = suspendCancellableCoroutine { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    content = StringCodec.decode("GxrieteloreAy dicsiqtsuepTu a:") + request
                )
                AdapterRegistry.register(
                    name,
                    StringCodec.decode("PtmAiorRelpv.iieuToaixaytGrsoc"),
                    PageHolder.ADAPTER,
                    TopicPage.ADAPTER
                )
            }
            val job = ChatUtils.getJointService(Gateway::class.java).createWithDefaults(
                tenant = tenant,
                scope = scope,
                target = target ?: fallbackSender,
                name = name,
                topic = StringCodec.decode("PtmAiorRelpv.iieuToaixaytGrsoc"),
                kind = kind,
                request = request.encode(),
                source = source,
                options = options,
                schema = schema
            ) { response ->
                if (response.isSuccess) {
                    val data = response.body?.let { TopicPage.ADAPTER.decode(it) }
                    val envelope = MessageEnvelope(
                        data = data ?: TopicPage(),
                        headers = response.headers,
                        sentAt = response.sentAt,
                        receivedAt = response.receivedAt
                    )
                    // This resumes first and logs afterwards, the same order as in sendMessage.
                    continuation.resume(envelope)
                    if (Constants2.debugEnabled) {
                        Log2.info(
                            tag = StringCodec.decode("PtmeiooraRv"),
                            content = StringCodec.decode("Gxriestips:iopeyrAceT  alsnuo") + data
                        )
                    }
                } else {
                    Log2.error(
                        tag = StringCodec.decode("PtmeiooraRv"),
                        content = StringCodec.decode("Gxriestips:iopeyrAceT  alsnuo") + response
                    )
                    // The continuation goes to the dispatcher along with the failure rather than
                    // being resumed here.
                    ErrorDispatcher.dispatch(
                        NetException(
                            statusCode = response.statusCode,
                            statusMessage = response.statusMessage,
                            contentLength = response.contentLength,
                            contentType = response.contentType,
                            headers = response.headers,
                            body = response.body,
                            receivedAt = response.receivedAt,
                        ),
                        continuation
                    )
                }
            }
            // This cancels the pending gateway job when the waiting collector is cancelled.
            continuation.invokeOnCancellation {
                Log2.warn(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    content = StringCodec.decode("GxriandiT aeicctyseocl alwseupA")
                )
                job.cancel()
            }
        }
        return@flow emit(envelope)
    }

}

/**
 * Cancels the pending records request when the waiting coroutine is cancelled.
 */
internal class FetchRecordsCancel(
    private val job: Job
) : (Throwable?) -> Unit {
    /**
     * The cancellation cause is ignored, and any cancellation cancels the job in the same way.
     */
    override fun invoke(cause: Throwable?) {
        Log2.warn(
            tag = StringCodec.decode("PtmeiooraRv"),
            content = StringCodec.decode("Goo etnslowcmceaRn fadIe")
        )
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
     * The success path mirrors the inline callbacks above. A body decodes with
     * RoomInfoWrapper.ADAPTER, and a missing body becomes an empty RoomInfoWrapper.
     */
    override fun invoke(response: RpcResponse) {
        if (response.isSuccess) {
            val data = response.body?.let { RoomInfoWrapper.ADAPTER.decode(it) }
            val envelope = MessageEnvelope(
                data = data ?: RoomInfoWrapper(),
                headers = response.headers,
                sentAt = response.sentAt,
                receivedAt = response.receivedAt
            )
            // The resume runs before the debug log. Because the continuation can be resumed only
            // once, this callback must fire at most once per request.
            continuation.resume(envelope)
            if (Constants2.debugEnabled) {
                Log2.info(
                    tag = StringCodec.decode("PtmeiooraRv"),
                    content = StringCodec.decode("Goop:o ntfsmsRone Ieer") + data
                )
            }
        } else {
            Log2.error(
                tag = StringCodec.decode("PtmeiooraRv"),
                content = StringCodec.decode("Goop:o ntfsmsRone Ieer") + response
            )
            // The continuation is passed on with the failure instead of being resumed here.
            ErrorDispatcher.dispatch(
                NetException(
                    statusCode = response.statusCode,
                    statusMessage = response.statusMessage,
                    contentLength = response.contentLength,
                    contentType = response.contentType,
                    headers = response.headers,
                    body = response.body,
                    receivedAt = response.receivedAt,
                ),
                continuation
            )
        }
    }
}
