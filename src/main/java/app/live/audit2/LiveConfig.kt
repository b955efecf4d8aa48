package app.live.audit2

import android.content.Context
import com.normetra.app.live.lib_commons.model.LiveStatParamModel
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.live.GameInfo

/**
 * The live module's entry points that other modules call, found through getJointService; ILiveServiceImpl is its implementation.
 */
interface LiveConfig {
    fun setOptions(context: Context, from: String?, fastStart: Boolean?, previewRoomType: Int, previewModeType: Int)
    fun leave()

    /** The current user's mic index in the open room, or -1 when none. */
    val mode: Int

    /** The room type, live id and mode type of the open room, for the event reports. */
    val statParams: LiveStatParamModel

    /** The RTC retry count, which leave() resets. */
    val status: Int

    fun startLiveRoomActivity(context: Context, user: UserInfo?, from: String?, roomType: Int, uids: List<String>?, pipMode: Int, liveId: String?, extension: GameInfo?, otherParams: LiveAuditStatus)
}
