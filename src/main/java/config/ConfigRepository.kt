package config

import app.config6.AbTestResult
import app.config6.AvatarState
import app.config6.DeviceReportMessage
import app.config6.EmptyMessage2
import app.config6.EmptyTranslationMessage
import app.config6.FunctionSwitchCode
import app.config6.FunctionSwitchList
import app.config6.FunctionSwitchMap
import app.config6.GroupKeys
import app.config6.LogEvent
import app.config6.PopupInterval
import app.config6.PopupSceneMessage
import app.config6.PopupTypeMessage
import app.config6.SceneService
import app.fakecall2.FakeCallTrigger
import app.live.model.Result2
import app.live.model.firstReply
import app.model5.RequestOptions
import app.protocol.PopupType
import com.normetra.lib.scommon.RPCReason

/**
 * Runs each scene query once through [service], as a user action, and keeps its first reply.
 */
class ConfigRepository(@JvmField val service: SceneService) : ConfigSource {

    override suspend fun fetchPopup(popupType: PopupType): Result2<PopupInterval> =
        service.watchSceneNotice(PopupSceneMessage(popupType), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun showPopup(popupType: PopupType): Result2<EmptyTranslationMessage> =
        service.watchVideoScene(PopupTypeMessage(popupType), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun fetchSwitch(code: FunctionSwitchCode): Result2<FunctionSwitchMap> =
        service.watchScenePlay(FunctionSwitchList(listOf(code)), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun getAbTestGroups(groupKeys: GroupKeys): Result2<AbTestResult> =
        service.watchSceneTrigger(groupKeys, USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun sendAppHomeReport(deviceId: String, scene: AvatarState): Result2<EmptyMessage2> =
        service.watchLiveScene(DeviceReportMessage(deviceId, scene), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun sendCommand(scope: String, scene: String, msg: String): Result2<FakeCallTrigger> =
        service.watchTriggerScene(LogEvent(scope, scene, msg), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    private companion object {
        val USER_ACTION = RPCReason.RPC_REASON_USER_ACTION.value
    }
}
