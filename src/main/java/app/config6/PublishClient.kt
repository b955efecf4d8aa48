package app.config6

import app.audit2.gatewayCall
import app.fakecall2.FakeCallTrigger
import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlinx.coroutines.flow.Flow

/**
 * SceneService's client, that SceneServiceFactory builds from the service's id, its HTTP and
 * socket addresses and the default route: each call encodes its request, sends it through Gateway
 * and returns a single-value Flow of the decoded reply (a default message when the body is empty)
 * with its headers and times, as the other generated clients (activity.redirect.PublishClient) do.
 * Each call is sent as "SceneService." and the interface method's name. A null route falls back
 * to [route].
 */
class PublishClient(
    val endpoint: String,
    val clientId: String,
    val sessionKey: String,
    val route: Address,
) : SceneService {

    override fun watchSceneFlow(
        src: EmptyMessage, timeout: Int, address: Address?, operationSize: Long?,
        requestOptions: RequestOptions?, traceId: String?
    ): Flow<MessageEnvelope<ContentToggle>> = call(
        "SceneService.watchSceneFlow", src, EmptyMessage.ADAPTER, ContentToggle.ADAPTER, ContentToggle(),
        timeout, address, operationSize, requestOptions, traceId
    )

    override fun watchSceneTrigger(
        src: GroupKeys, timeout: Int, address: Address?, operationSize: Long?,
        requestOptions: RequestOptions?, traceId: String?
    ): Flow<MessageEnvelope<AbTestResult>> = call(
        "SceneService.watchSceneTrigger", src, GroupKeys.ADAPTER, AbTestResult.ADAPTER, AbTestResult(),
        timeout, address, operationSize, requestOptions, traceId
    )

    override fun watchTriggerScene(
        src: LogEvent, timeout: Int, address: Address?, operationSize: Long?,
        requestOptions: RequestOptions?, traceId: String?
    ): Flow<MessageEnvelope<FakeCallTrigger>> = call(
        "SceneService.watchTriggerScene", src, LogEvent.ADAPTER, FakeCallTrigger.ADAPTER, FakeCallTrigger(),
        timeout, address, operationSize, requestOptions, traceId
    )

    override fun watchVideoScene(
        src: PopupTypeMessage, timeout: Int, address: Address?, operationSize: Long?,
        requestOptions: RequestOptions?, traceId: String?
    ): Flow<MessageEnvelope<EmptyTranslationMessage>> = call(
        "SceneService.watchVideoScene", src, PopupTypeMessage.ADAPTER, EmptyTranslationMessage.ADAPTER, EmptyTranslationMessage(),
        timeout, address, operationSize, requestOptions, traceId
    )

    override fun watchLiveScene(
        src: DeviceReportMessage, timeout: Int, address: Address?, operationSize: Long?,
        requestOptions: RequestOptions?, traceId: String?
    ): Flow<MessageEnvelope<EmptyMessage2>> = call(
        "SceneService.watchLiveScene", src, DeviceReportMessage.ADAPTER, EmptyMessage2.ADAPTER, EmptyMessage2(),
        timeout, address, operationSize, requestOptions, traceId
    )

    override fun watchScenePlay(
        src: FunctionSwitchList, timeout: Int, address: Address?, operationSize: Long?,
        requestOptions: RequestOptions?, traceId: String?
    ): Flow<MessageEnvelope<FunctionSwitchMap>> = call(
        "SceneService.watchScenePlay", src, FunctionSwitchList.ADAPTER, FunctionSwitchMap.ADAPTER, FunctionSwitchMap(),
        timeout, address, operationSize, requestOptions, traceId
    )

    override fun watchSceneSwitch(
        src: TargetUser, timeout: Int, address: Address?, operationSize: Long?,
        requestOptions: RequestOptions?, traceId: String?
    ): Flow<MessageEnvelope<TranslationStatus>> = call(
        "SceneService.watchSceneSwitch", src, TargetUser.ADAPTER, TranslationStatus.ADAPTER, TranslationStatus(),
        timeout, address, operationSize, requestOptions, traceId
    )

    override fun watchSceneStatus(
        src: TranslationSwitch, timeout: Int, address: Address?, operationSize: Long?,
        requestOptions: RequestOptions?, traceId: String?
    ): Flow<MessageEnvelope<TranslationSceneConfig>> = call(
        "SceneService.watchSceneStatus", src, TranslationSwitch.ADAPTER, TranslationSceneConfig.ADAPTER, TranslationSceneConfig(),
        timeout, address, operationSize, requestOptions, traceId
    )

    override fun watchSceneNotice(
        src: PopupSceneMessage, timeout: Int, address: Address?, operationSize: Long?,
        requestOptions: RequestOptions?, traceId: String?
    ): Flow<MessageEnvelope<PopupInterval>> = call(
        "SceneService.watchSceneNotice", src, PopupSceneMessage.ADAPTER, PopupInterval.ADAPTER, PopupInterval(),
        timeout, address, operationSize, requestOptions, traceId
    )

    private fun <Q : Message<Q, *>, R : Message<R, *>> call(
        method: String,
        request: Q,
        requestAdapter: ProtoAdapter<Q>,
        responseAdapter: ProtoAdapter<R>,
        empty: R,
        reason: Int,
        address: Address?,
        operationSize: Long?,
        options: RequestOptions?,
        traceId: String?
    ): Flow<MessageEnvelope<R>> = gatewayCall(
        endpoint, clientId, sessionKey, address ?: route, method, request, requestAdapter, responseAdapter, empty,
        reason, operationSize, options, traceId
    )
}
