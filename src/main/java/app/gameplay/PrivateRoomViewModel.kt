/*
 * Holds the observable state of a private room and walks its role list one step at a time.
 * `roomConfig` and `stepIndex` are the shared cursor: each `advanceStep` call publishes the role
 * at `stepIndex` through `roomRole` and moves the cursor on. Once the cursor reaches the end, or
 * the list is empty, it reloads through `getRoomMember(true)` instead. `roomModes` is filled once,
 * when the view model is built.
 */
package app.gameplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.model.RoomTimer
import app.livedata.BooleanValue
import app.livedata.ObservableValue
import app.livedata.StringValue
import app.util3.Logger2
import app.util3.TextCodec
import com.normetra.app.live.data.model.privat.PrivateRoomInfo
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo
import com.normetra.app.live.lib_commons.helper.AppResourceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrivateRoomViewModel : ViewModel() {

    val userState = StringValue(null)
    /**
     * Runs from 0 up to `roomConfig.size`; equal to the size means every role has been published.
     */
    var stepIndex = 0 // 当前步骤索引

    val roomRole = StringValue(null)

    val roomAnswer = ObservableValue<PrivateRoomInfo?>(null)
    val isJoinAnswer = BooleanValue(null)
    val roomTimer = RoomTimer(0L, 0L, 31)

    /**
     * A null theme list leaves this empty rather than failing construction.
     */
    val roomModes = ArrayList<PrivateRoomThemeInfo>().apply {
        addAll(AppResourceUtils.getThemeList()?.toList() ?: mutableListOf())
    }
    val roomMode = ObservableValue<PrivateRoomThemeInfo?>(null)
    var roomConfig = listOf<String>() // 房间所有角色
    val roomModeTimer = BooleanValue(null)

    /** Launches RoomMemberLoader: the theme titles of the room's theme; with [refresh] the steps start over. */
    fun getRoomMember(refresh: Boolean) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = RoomMemberLoader(this, refresh, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * 每次调用推进一个角色，全部推进完成后启动协程
     */
    fun advanceStep() {

        // --------------------------
        // 结束
        // --------------------------
        if (stepIndex == roomConfig.size || roomConfig.isEmpty()) {
            // An empty list ends at once, so `roomRole` is not updated on that call.
            Logger2.d(
                TextCodec.decode("PtwleovMaeeidiVr"),
                TextCodec.decode("gxodeRmiiNcTgoTste mltmentmttRleneedteeicLe")
            )
            // `getRoomMember` launches its own coroutine, so this outer launch only defers that
            // start.
            viewModelScope.launch {
                getRoomMember(true)
            }
            return
        }

        // 获取当前角色
        val role = roomConfig.getOrNull(stepIndex)
        // `getOrNull` returns null past the end instead of throwing; a null role leaves `roomRole`
        // unchanged, but the cursor still advances.
        if (role != null) {
            roomRole.update(role)
        }
        Logger2.d(
            TextCodec.decode("PtwleovMaeeidiVr"),
            TextCodec.decode("gxodeTPiten tieciwsNmnoeTl=ttmeeniooRlt") + stepIndex + TextCodec.decode(",el=itt") + role
        )
        // With three roles, calls one to three publish indices 0, 1 and 2; the fourth call sees 3
        // == size and reloads.
        stepIndex++
    }
}
