package app.muser

import app.audit2.gatewayCall
import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlinx.coroutines.flow.Flow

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
    ): Flow<MessageEnvelope<R>> = gatewayCall(
        appId, host, token, target ?: defaultTarget, method, request, requestAdapter, responseAdapter, empty,
        limit, liveId, options, traceId
    )
}
