package app.live.proto

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.error.ErrorDispatcher
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.StringDecoder2
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each request type has the same three parts: a flow that sends it, a callback that completes the
 * continuation, and a cancel handler that stops the gateway job.
 */
class PublishService {

    /**
     * Completes a RoomPageTheme request: a success resumes cont with an envelope carrying the
     * server timestamps, and a failure goes to ErrorDispatcher.
     */
    class PrivateRoomPageResponseCallback(
        private val cont: CancellableContinuation<MessageEnvelope<PrivateRoomPage>>,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // The gateway must pass an RpcResponse; any other value throws ClassCastException
            // here.
            val response = result as RpcResponse
            if (response.isSuccess) {
                // A success with no body yields a default PrivateRoomPage rather than null, so
                // callers always get a non-null payload and cannot tell an empty body from a
                // default message.
                val decoded = response.body?.let { PrivateRoomPage.ADAPTER.decode(it) }
                val envelope = MessageEnvelope(
                    payload = decoded ?: PrivateRoomPage(),
                    headers = response.headers,
                    serverSentAt = response.sentAt,
                    serverReceivedAt = response.receivedAt,
                )
                // Resume comes before the debug log, so the waiting coroutine already has its
                // result even if logging is slow or throws.
                cont.resumeWith(Result.success(envelope))
                if (Constants2.debugEnabled) {
                    // This logs decoded, not the payload, so an empty body shows up here as null
                    // while the caller received a default instance.
                    Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Lrnis:e o tpess") + decoded)
                }
            } else {
                Log2.error(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Lrnis:e o tpess") + response)
                // On failure this callback never resumes cont itself; it hands cont to the
                // dispatcher with the exception, so the suspended collect stays parked unless the
                // dispatcher resumes it or the caller cancels.
                ErrorDispatcher.dispatch(
                    NetException(
                        statusCode = response.statusCode,
                        statusMessage = response.statusMessage,
                        contentLength = response.contentLength,
                        contentType = response.contentType,
                        headers = response.headers,
                        body = response.body,
                        receivedAt = response.receivedAt,
                    ), cont
                )
            }
        }
    }

    /**
     * Single-request flow for RoomPageTheme; address falls back to the service's fallback sender
     * when null, and requestTag is passed on as the idempotency key.
     */
    class RoomPageThemePublishFlow(
        private val service: PublishService,
        private val message: RoomPageTheme,
        private val address: Address?,
        private val requestKind: Int,
        private val timeout: Long?,
        private val options: RequestOptions?,
        private val requestTag: String?,
    ) {
        /**
         * Each collect builds and sends a new request and emits exactly one envelope, so
         * collecting the same flow twice sends the payload twice.
         */
        suspend fun collect(collector: FlowCollector<MessageEnvelope<PrivateRoomPage>>) {
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Lrs eett :eudsqi") + message)
                // Adapters are registered only when debug is enabled; with debug off this flow
                // does not touch the registry.
                AdapterRegistry.register(
                    service.name,
                    StringDecoder2.decode("PtmteLv.asooiiRr"),
                    RoomPageTheme.ADAPTER,
                    PrivateRoomPage.ADAPTER,
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // Suspends until the callback resumes cont or the caller cancels; the job returned by
            // the gateway is needed only so cancellation can stop it.
            val response = suspendCancellableCoroutine<MessageEnvelope<PrivateRoomPage>> { cont ->
                val job: Job = Gateway.RecordFactory.createWithDefaults(
                    gw = gateway,
                    tenantCode = service.tenant,
                    scopeCode = service.scope,
                    sourceId = address ?: service.fallbackSender,
                    serviceName = service.name,
                    methodName = StringDecoder2.decode("PtmteLv.asooiiRr"),
                    options = requestKind,
                    payload = message.encode(),
                    traceId = null,
                    timeoutStep = timeout,
                    requestOptions = options,
                    idempotencyKey = requestTag,
                    callback = PrivateRoomPageResponseCallback(cont),
                    priority = 128,
                )
                // If the coroutine was already cancelled while the job was being created, this
                // handler runs immediately, so the job is still cancelled.
                cont.invokeOnCancellation(RoomPageThemeCancelHandler(job))
            }
            // Emitted only after a successful resume; a failure that resumes with an exception
            // ends collect before this line.
            collector.emit(response)
        }
    }

    /**
     * Cancellation handler for one RoomPageTheme request; each handler owns exactly the job it was
     * built with.
     */
    class RoomPageThemeCancelHandler(private val job: Job) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            Log2.warn(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Lwae ni dctlessca"))
            // Cancels the gateway request with the default cause once the waiting coroutine is
            // cancelled; the handler only logs and cancels, so it stays short and does not throw.
            job.cancel(null)
        }
    }

    class RoomCallStatePublishFlow(
        private val service: PublishService,
        private val message: RoomCallState,
        private val address: Address?,
        private val requestKind: Int,
        private val timeout: Long?,
        private val options: RequestOptions?,
        private val requestTag: String?,
    ) {
        /**
         * Same single-shot rules as RoomPageThemePublishFlow, for RoomCallState answered by
         * RoomCallHeartbeat.
         */
        suspend fun collect(collector: FlowCollector<MessageEnvelope<RoomCallHeartbeat>>) {
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Hbrs eqdtue :eretatea") + message)
                AdapterRegistry.register(
                    service.name,
                    StringDecoder2.decode("PtmrteHeaeroa.vbtioaR"),
                    RoomCallState.ADAPTER,
                    RoomCallHeartbeat.ADAPTER
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val response = suspendCancellableCoroutine<MessageEnvelope<RoomCallHeartbeat>> { cont ->
                val job: Job = Gateway.RecordFactory.createWithDefaults(
                    gw = gateway,
                    tenantCode = service.tenant,
                    scopeCode = service.scope,
                    sourceId = address ?: service.fallbackSender,
                    serviceName = service.name,
                    methodName = StringDecoder2.decode("PtmrteHeaeroa.vbtioaR"),
                    options = requestKind,
                    payload = message.encode(),
                    traceId = null,
                    timeoutStep = timeout,
                    requestOptions = options,
                    idempotencyKey = requestTag,
                    callback = RoomCallHeartbeatResponseCallback(cont),
                    priority = 128

                )
                // Also runs immediately if cancellation happened before registration.
                cont.invokeOnCancellation(RoomCallStateCancelHandler(job))
            }
            collector.emit(response)
        }
    }

    class RoomCallHeartbeatResponseCallback(
        private val cont: CancellableContinuation<MessageEnvelope<RoomCallHeartbeat>>,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            val response = result as RpcResponse
            if (response.isSuccess) {
                // A missing body becomes a default RoomCallHeartbeat, and the debug log then
                // prints null.
                val decoded = response.body?.let { RoomCallHeartbeat.ADAPTER.decode(it) }
                val envelope = MessageEnvelope(
                    payload = decoded ?: RoomCallHeartbeat(),
                    headers = response.headers,
                    serverSentAt = response.sentAt,
                    serverReceivedAt = response.receivedAt,
                )
                // Resume happens before logging; on failure cont is left to ErrorDispatcher.
                cont.resumeWith(Result.success(envelope))
                if (Constants2.debugEnabled) {
                    Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Hbrneap tstoe:seer a") + decoded)
                }
            } else {
                Log2.error(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Hbrneap tstoe:seer a") + response)
                ErrorDispatcher.dispatch(
                    NetException(
                        statusCode = response.statusCode,
                        statusMessage = response.statusMessage,
                        contentLength = response.contentLength,
                        contentType = response.contentType,
                        headers = response.headers,
                        body = response.body,
                        receivedAt = response.receivedAt,
                    ), cont
                )
            }
        }
    }

    class RoomCallStateCancelHandler(private val job: Job) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            Log2.warn(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Hbwaetaca eecrnteda ls"))
            job.cancel(null)
        }
    }

    class RoomCallQuestionsPublishFlow(
        private val service: PublishService,
        private val message: RoomCallQuestions,
        private val address: Address?,
        private val requestKind: Int,
        private val timeout: Long?,
        private val options: RequestOptions?,
        private val requestTag: String?,
    ) {
        /**
         * Same single-shot rules, for RoomCallQuestions answered by QuestionGroupList.
         */
        suspend fun collect(collector: FlowCollector<MessageEnvelope<QuestionGroupList>>) {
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
            val response = suspendCancellableCoroutine<MessageEnvelope<QuestionGroupList>> { cont ->
                val job: Job = Gateway.RecordFactory.createWithDefaults(
                    gw = gateway,
                    tenantCode = service.tenant,
                    scopeCode = service.scope,
                    sourceId = address ?: service.fallbackSender,
                    serviceName = service.name,
                    methodName = StringDecoder2.decode("PtmtrtriosQopRWeoeiivinouasLru.eGn"),
                    options = requestKind,
                    payload = message.encode(),
                    traceId = null,
                    timeoutStep = timeout,
                    requestOptions = options,
                    idempotencyKey = requestTag,
                    callback = QuestionGroupListResponseCallback(cont),
                    priority = 128
                )
                // Also runs immediately if cancellation happened before registration.
                cont.invokeOnCancellation(RoomCallQuestionsCancelHandler(job))
            }
            collector.emit(response)
        }
    }

    class QuestionGroupListResponseCallback(
        private val cont: CancellableContinuation<MessageEnvelope<QuestionGroupList>>,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            val response = result as RpcResponse
            if (response.isSuccess) {
                // A missing body becomes an empty default QuestionGroupList.
                val decoded = response.body?.let { QuestionGroupList.ADAPTER.decode(it) }
                val envelope = MessageEnvelope(
                    payload = decoded ?: QuestionGroupList(),
                    headers = response.headers,
                    serverSentAt = response.sentAt,
                    serverReceivedAt = response.receivedAt,
                )
                // Resume happens before logging; on failure cont is left to ErrorDispatcher.
                cont.resumeWith(Result.success(envelope))
                if (Constants2.debugEnabled) {
                    Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("LiuousetQn nserpisp:rrWG oesoniet") + decoded)
                }
            } else {
                Log2.error(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("LiuousetQn nserpisp:rrWG oesoniet") + response)
                ErrorDispatcher.dispatch(
                    NetException(
                        statusCode = response.statusCode,
                        statusMessage = response.statusMessage,
                        contentLength = response.contentLength,
                        contentType = response.contentType,
                        headers = response.headers,
                        body = response.body,
                        receivedAt = response.receivedAt,
                    ), cont
                )
            }
        }
    }

    class RoomCallQuestionsCancelHandler(private val job: Job) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            Log2.warn(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Liuouscieto lWspase erreicQnGntnadw"))
            job.cancel(null)
        }
    }

    class RoomInfoPublishFlow(
        private val service: PublishService,
        private val message: RoomInfo2,
        private val address: Address?,
        private val requestKind: Int,
        private val timeout: Long?,
        private val options: RequestOptions?,
        private val requestTag: String?,
    ) {
        /**
         * Same single-shot rules, for RoomInfo2 answered by PageTitleList.
         */
        suspend fun collect(collector: FlowCollector<MessageEnvelope<PageTitleList>>) {
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("GcnltudReerttdieeT :meeL smesotqi") + message)
                AdapterRegistry.register(
                  service.name,
                    StringDecoder2.decode("PtmRmiivoenei.otrGesodactmRLletTe"),
                    RoomInfo2.ADAPTER,
                     PageTitleList.ADAPTER,
                )
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val response = suspendCancellableCoroutine<MessageEnvelope<PageTitleList>> { cont ->
                val job: Job = Gateway.RecordFactory.createWithDefaults(
                    gw = gateway,
                    tenantCode = service.tenant,
                    scopeCode = service.scope,
                    sourceId = address ?: service.fallbackSender,
                    serviceName = service.name,
                    methodName = StringDecoder2.decode("PtmRmiivoenei.otrGesodactmRLletTe"),
                    options = requestKind,
                    payload = message.encode(),
                    traceId = null,
                    timeoutStep = timeout,
                    requestOptions = options,
                    idempotencyKey = requestTag,
                    callback = FetchFourthFlowCallback(cont),
                    priority = 128
                )
                // Also runs immediately if cancellation happened before registration.
                cont.invokeOnCancellation(FetchFourthFlowCancelHandler(job))
            }
            collector.emit(response)
        }
    }

    class FetchFourthFlowCallback(
        private val cont: CancellableContinuation<MessageEnvelope<PageTitleList>>,
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            val response = result as RpcResponse
            if (response.isSuccess) {
                // A missing body becomes a default PageTitleList.
                val decoded = response.body?.let { PageTitleList.ADAPTER.decode(it) }
                val envelope = MessageEnvelope(
                    payload = decoded ?: PageTitleList(),
                    headers = response.headers,
                    serverSentAt = response.sentAt,
                    serverReceivedAt = response.receivedAt,
                )
                // Resume happens before logging; on failure cont is left to ErrorDispatcher.
                cont.resumeWith(Result.success(envelope))
                if (Constants2.debugEnabled) {
                    Log2.info(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("LiuousetQn nserpisp:rrWG oesoniet") + decoded)
                }
            } else {
                Log2.error(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("LiuousetQn nserpisp:rrWG oesoniet") + response)
                ErrorDispatcher.dispatch(
                    NetException(
                        statusCode = response.statusCode,
                        statusMessage = response.statusMessage,
                        contentLength = response.contentLength,
                        contentType = response.contentType,
                        headers = response.headers,
                        body = response.body,
                        receivedAt = response.receivedAt,
                    ), cont
                )
            }
        }
    }

    class FetchFourthFlowCancelHandler(private val job: Job) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            Log2.warn(StringDecoder2.decode("PtmeiooraRv"), StringDecoder2.decode("Liuouscieto lWspase erreicQnGntnadw"))
            job.cancel(null)
        }
    }


}
