package app.muser

import V2.ErrorDispatcher
import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import com.normetra.lib.wire.publish.NetException
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * ActionStreamService's client, that ActionServiceFactory builds: each call encodes its protobuf
 * request, sends it through Gateway with this client's host, token and appId, and returns a
 * single-value Flow of the decoded response (a default message when the body is empty) with its
 * headers and timestamps, as the other generated clients (app.audit2.ChatStreamClient) do. No file
 * gives the three calls' wire names, so each is sent as "ActionStreamService." and the interface
 * method's name. defaultTarget is used whenever a caller passes a null target.
 */
class PublishFlows(
    @JvmField val appId: String,
    @JvmField val host: String,
    @JvmField val token: String,
    @JvmField val defaultTarget: Address,
) : ActionStreamService {

    override fun streamUserActions(
        request: ActionList, limit: Int, target: Address?, liveId: Long?,
        options: RequestOptions?, token: String?
    ): Flow<MessageEnvelope<EmptyResponse>> = call(
        "ActionStreamService.streamUserActions", request, ActionList.ADAPTER, EmptyResponse.ADAPTER,
        EmptyResponse(), limit, target, liveId, options, token
    )

    override fun streamActions(
        request: PlatformInfo, limit: Int, target: Address?, liveId: Long?,
        options: RequestOptions?, token: String?
    ): Flow<MessageEnvelope<LiveUserInfo>> = call(
        "ActionStreamService.streamActions", request, PlatformInfo.ADAPTER, LiveUserInfo.ADAPTER,
        LiveUserInfo(), limit, target, liveId, options, token
    )

    override fun streamScenes(
        request: SceneList, limit: Int, target: Address?, liveId: Long?,
        options: RequestOptions?, token: String?
    ): Flow<MessageEnvelope<ActionConfigList>> = call(
        "ActionStreamService.streamScenes", request, SceneList.ADAPTER, ActionConfigList.ADAPTER,
        ActionConfigList(), limit, target, liveId, options, token
    )

    /**
     * One gateway call: the collector waits until the gateway's callback resumes it; a failure goes
     * to ErrorDispatcher with a NetException built from the response, and cancelling the collector
     * cancels the gateway job.
     */
    private fun <Q : Message<Q, *>, R : Message<R, *>> call(
        method: String,
        request: Q,
        requestAdapter: ProtoAdapter<Q>,
        responseAdapter: ProtoAdapter<R>,
        empty: R,
        limit: Int,
        target: Address?,
        liveId: Long?,
        options: RequestOptions?,
        traceId: String?
    ): Flow<MessageEnvelope<R>> = flow {
        val envelope = suspendCancellableCoroutine { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(appId, method + request)
                AdapterRegistry.register(appId, method, requestAdapter, responseAdapter)
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val job = gateway.createRecord(
                url = host,
                uid = token,
                route = target ?: defaultTarget,
                path = appId,
                method = method,
                reason = limit,
                body = requestAdapter.encode(request),
                timeoutMs = liveId,
                options = options,
                traceId = traceId,
                callback = { result ->
                    if (result.isSuccess()) {
                        val decoded = result.body?.let { responseAdapter.decode(it) }
                        cont.resume(
                            MessageEnvelope(
                                payload = decoded ?: empty,
                                headers = result.headers,
                                sentAt = result.sentAt,
                                receivedAt = result.receivedAt
                            )
                        )
                    } else {
                        Log2.error(appId, method + result)
                        ErrorDispatcher.logCommonError(
                            NetException(
                                result.statusCode,
                                result.statusMessage,
                                result.contentLength,
                                result.contentType,
                                result.headers,
                                result.body,
                                result.receivedAt
                            ), cont
                        )
                    }
                }
            )
            cont.invokeOnCancellation { job.cancel(null) }
        }
        emit(envelope)
    }
}
