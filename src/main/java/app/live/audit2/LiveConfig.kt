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

    /**
     * The callers' forms of setOptions and startLiveRoomActivity with default arguments: each bit
     * of mask marks one parameter, in declaration order from 1 (context), as taking its default
     * (fastStart null, the preview types 0, uids/liveId/extension null, pipMode 0, a new
     * LiveAuditStatus).
     */
    object LiveConfigHelper {
        @JvmStatic
        fun joinRoom(config: LiveConfig, context: Context, from: String?, fastStart: Boolean?, previewRoomType: Int, previewModeType: Int, mask: Int) {
            config.setOptions(
                context, from,
                if (mask and 4 != 0) null else fastStart,
                if (mask and 8 != 0) 0 else previewRoomType,
                if (mask and 16 != 0) 0 else previewModeType
            )
        }

        @JvmStatic
        fun enterRoom(config: LiveConfig, context: Context, user: UserInfo?, from: String?, roomType: Int, uids: List<String>?, pipMode: Int, liveId: String?, extension: GameInfo?, otherParams: LiveAuditStatus?, mask: Int) {
            config.startLiveRoomActivity(
                context, user, from, roomType,
                if (mask and 16 != 0) null else uids,
                if (mask and 32 != 0) 0 else pipMode,
                if (mask and 64 != 0) null else liveId,
                if (mask and 128 != 0) null else extension,
                if (mask and 256 != 0 || otherParams == null) LiveAuditStatus() else otherParams
            )
        }

        @JvmStatic
        fun joinRoom(config: LiveConfig, context: Context, user: UserInfo?, from: String?, roomType: Int, uids: List<String>?, pipMode: Int, liveId: String?, extension: GameInfo?, otherParams: LiveAuditStatus?, mask: Int) =
            enterRoom(config, context, user, from, roomType, uids, pipMode, liveId, extension, otherParams, mask)

        @JvmStatic
        fun open(config: LiveConfig, context: Context, user: UserInfo?, from: String?, roomType: Int, uids: List<String>?, pipMode: Int, liveId: String?, extension: GameInfo?, otherParams: LiveAuditStatus?, mask: Int) =
            enterRoom(config, context, user, from, roomType, uids, pipMode, liveId, extension, otherParams, mask)

        @JvmStatic
        fun joinWithConfig(config: LiveConfig, context: Context, user: UserInfo?, from: String?, roomType: Int, uids: List<String>?, pipMode: Int, liveId: String?, extension: GameInfo?, otherParams: LiveAuditStatus?, mask: Int) =
            enterRoom(config, context, user, from, roomType, uids, pipMode, liveId, extension, otherParams, mask)

        @JvmStatic
        fun openRoom(config: LiveConfig, context: Context, user: UserInfo?, from: String?, roomType: Int, uids: List<String>?, pipMode: Int, liveId: String?, extension: GameInfo?, otherParams: LiveAuditStatus?, mask: Int) =
            enterRoom(config, context, user, from, roomType, uids, pipMode, liveId, extension, otherParams, mask)

        @JvmStatic
        fun openLiveRoom(config: LiveConfig, context: Context, user: UserInfo?, from: String?, roomType: Int, uids: List<String>?, pipMode: Int, liveId: String?, extension: GameInfo?, otherParams: LiveAuditStatus?, mask: Int) =
            enterRoom(config, context, user, from, roomType, uids, pipMode, liveId, extension, otherParams, mask)
    }
}
