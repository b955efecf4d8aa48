package app.live.proto

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import codec.StringDecoder
import com.normetra.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each send overload makes one call to the receiver named by name, within the given tenant and
 * scope. The overloads differ only in request type, response type and method string.
 */
class PublishService(
    private val tenant: String,
    private val scope: String,
    private val fallbackSender: Address,
    private val name: String,
) {
    /**
     * Returns a cold flow, so nothing is sent until it is collected. Each collection sends a new
     * request and emits exactly one envelope. A null sender falls back to fallbackSender.
     */
    fun send(
        message: CalleeInfo,
        sender: Address? = null,
        kind: Int = 1,
        timeoutMs: Long? = null,
        options: RequestOptions? = null,
        senderToken: String? = null,
    ): Flow<MessageEnvelope<UserPriceSetting>> = flow {
        // Turns the gateway's callback into a suspension, so the flow waits here until the
        // callback resumes it or the collector is cancelled.
        val env = suspendCancellableCoroutine<MessageEnvelope<UserPriceSetting>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Git e:rteePiueescrtqS degtn") + message)
                // The adapters are registered only when debug is on, and this happens before the
                // request goes out.
                AdapterRegistry.register(name,StringDecoder.decode("PtmPSna.itvGeroeericogiRtte"),CalleeInfo.ADAPTER,UserPriceSetting.ADAPTER)
            }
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
            ) { resp: RpcResponse ->
                if (resp.isSuccess) {
                    // An empty body resumes with a default message; the log shows the decoded value as is
                    val msg = resp.body?.let { UserPriceSetting.ADAPTER.decode(it) }
                    cont.resume(MessageEnvelope(msg ?: UserPriceSetting(), resp.headers, resp.sentAt, resp.receivedAt))
                    // This log runs after resume, so the collector may already have the value when
                    // the line is written.
                    if (Constants2.debugEnabled) Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Git o cis:egsrretenPnpteeS") + msg)
                } else {
                    Log2.error(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Git o cis:egsrretenPnpteeS") + resp)
                    // The continuation is handed to the dispatcher, so this branch does not resume
                    // it directly.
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
                // This hook is registered after send returns, because it needs job. Cancelling the
                // collector cancels the gateway call.
                Log2.warn(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Git clPewneSaecgetaecnrti ds"))
                job.cancel()
            }
        }
        // This is reached only after a successful resume, so on failure the flow emits nothing
        // from here.
        emit(env)
    }
    fun send(
        message: PrivateRoomCallRequest,
        sender: Address? = null,
        kind: Int = 1,
        timeoutMs: Long? = null,
        options: RequestOptions? = null,
        senderToken: String? = null,
    ): Flow<MessageEnvelope<PrivateRoomCallStatus>> = flow {
        // This is the same pattern as the first overload, returning a PrivateRoomCallStatus
        // envelope.
        val env = suspendCancellableCoroutine<MessageEnvelope<PrivateRoomCallStatus>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Iaetnee  eist:uqdtri") + message)
                AdapterRegistry.register(name,StringDecoder.decode("PtmtrRneoiaietI.avoi"),PrivateRoomCallRequest.ADAPTER,PrivateRoomCallStatus.ADAPTER)
            }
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
            ) { resp: RpcResponse ->
                if (resp.isSuccess) {
                    val msg = resp.body?.let { PrivateRoomCallStatus.ADAPTER.decode(it) }
                    // As in the first overload, a missing body yields a default
                    // PrivateRoomCallStatus rather than null.
                    cont.resume(MessageEnvelope(msg ?: PrivateRoomCallStatus(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Iaesi nts rnoetp:ie") + msg)
                } else {
                    Log2.error(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Iaesi nts rnoetp:ie") + resp)
                    // On failure the continuation goes to the dispatcher instead of being resumed
                    // here.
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
            // Stopping collection cancels the outstanding gateway job.
            cont.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Iaandt licnwesteci ae"))
                job.cancel()
            }
        }
        emit(env)
    }
    fun send(
        message: BeldaFenRoomState,
        sender: Address? = null,
        kind: Int = 1,
        timeoutMs: Long? = null,
        options: RequestOptions? = null,
        senderToken: String? = null,
    ): Flow<MessageEnvelope<EmptyRequest>> = flow {
        // This overload expects an EmptyRequest as its response type.
        val env = suspendCancellableCoroutine<MessageEnvelope<EmptyRequest>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Ian e:iGeetaunustriqF deetm") + message)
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
            ) { resp: RpcResponse ->
                if (resp.isSuccess) {
                    val msg = resp.body?.let { EmptyRequest.ADAPTER.decode(it) }
                    // A successful call with no body still resumes, with a default EmptyRequest.
                    cont.resume(MessageEnvelope(msg ?: EmptyRequest(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Ian o tas:eesirnGemtnpiueF") + msg)
                } else {
                    Log2.error(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Ian o tas:eesirnGemtnpiueF") + resp)
                    // The continuation is passed along on failure rather than being resumed in
                    // this branch.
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
            // The cancellation hook is attached after the job exists, so it can cancel the gateway
            // call.
            cont.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Ian cltuwnnFaeteeGaecmiia ds"))
                job.cancel()
            }
        }
        emit(env)
    }
    fun send(
        message: PageTitleList,
        sender: Address? = null,
        kind: Int = 1,
        timeoutMs: Long? = null,
        options: RequestOptions? = null,
        senderToken: String? = null,
    ): Flow<MessageEnvelope<PageTitleList>> = flow {
        // This overload uses PageTitleList as both the request and the response type.
        val env = suspendCancellableCoroutine<MessageEnvelope<PageTitleList>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Gcnltp:edLeeoi smeoRi Tnttsreesm") + message)
                // The same adapter is registered for both directions because the request and
                // response types match.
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
            ) { resp: RpcResponse ->
                if (resp.isSuccess) {
                    val msg = resp.body?.let { PageTitleList.ADAPTER.decode(it) }
                    // A successful call with no body resumes with an empty PageTitleList.
                    cont.resume(MessageEnvelope(msg ?: PageTitleList(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) Log2.info(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Gcnltp:edLeeoi smeoRi Tnttsreesm") + msg)
                } else {
                    // The same log label is used for the request, the response and the error in
                    // this overload.
                    Log2.error(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Gcnltp:edLeeoi smeoRi Tnttsreesm") + resp)
                    // On failure the dispatcher receives the continuation instead of a resume
                    // here.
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
            // Cancelling the collector cancels the pending gateway job.
            cont.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("PtmeiooraRv"), StringDecoder.decode("Gcnlt etmt admealoLcRinewesTeedsci"))
                job.cancel()
            }
        }
        emit(env)
    }


}
