package config

import app.config6.AbTestResult
import app.config6.AvatarState
import app.config6.EmptyMessage2
import app.config6.EmptyTranslationMessage
import app.config6.FunctionSwitchCode
import app.config6.FunctionSwitchMap
import app.config6.GroupKeys
import app.fakecall2.FakeCallTrigger
import app.config6.PopupInterval
import app.live.model.Result2
import app.protocol.PopupType

/**
 * The scene configuration that the application's component hands out through ConfigHolder: the
 * popups, the function switches, the A/B test groups and the app home report.
 */
interface ConfigSource {
    suspend fun fetchPopup(popupType: PopupType): Result2<PopupInterval>

    suspend fun showPopup(popupType: PopupType): Result2<EmptyTranslationMessage>

    suspend fun fetchSwitch(code: FunctionSwitchCode): Result2<FunctionSwitchMap>

    suspend fun getAbTestGroups(groupKeys: GroupKeys): Result2<AbTestResult>

    suspend fun sendAppHomeReport(deviceId: String, scene: AvatarState): Result2<EmptyMessage2>

    /** Sends a client event of [scope] and [scene] with its [msg] to the scene trigger. */
    suspend fun sendCommand(scope: String, scene: String, msg: String): Result2<FakeCallTrigger>
}
