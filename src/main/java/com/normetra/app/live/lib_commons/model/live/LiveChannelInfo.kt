/*
 * Holds a live room's ids, token, room type and mode, which Gson fills and which can be passed
 * around as a Parcelable; the is*Room checks read only roomType and modeType. The anchor UID is
 * stored twice: realAnchorUid comes from JSON, and the private integer is set through
 * setAnchorUid. getAnchorUidInt merges the two. uid is taken from the current session when an
 * instance is built with defaults.
 */
package com.normetra.app.live.lib_commons.model.live

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.data.UserSession
import app.util3.AppUtils

/**
 * 直播频道信息
 */
@Parcelize
data class LiveChannelInfo(
    @SerializedName("live_id")
    var liveId: String? = AppUtils.decode(""),// 直播ID
    @SerializedName("room_id")
    var roomId: String? = AppUtils.decode(""),// 房间ID
    @SerializedName("token")
    var token: String? = AppUtils.decode(""),// 直播token
    @SerializedName("room_type")
    var roomType: Int = -1,// 房间类型，0-秀场，1-游戏，2-派对
    @SerializedName("anchor_uid")
    var realAnchorUid: String? = AppUtils.decode(""),// 主播UID
    @SerializedName("mode_type")
    var modeType: Int = RoomModeType.MODE_VIDEO.value,// 房间模式类型
    var uid: Int = UserSession.getUidNumber(),// 用户UID
    private var _anchorUid: Int = 0,// 主播UID
) : Parcelable {

    fun getAnchorUid(): Int {
        return _anchorUid
    }

    fun getAnchorUidInt(): Int {
        // A null, non-numeric or out-of-range realAnchorUid gives 0; for example, "123" gives 123
        // and "abc" gives 0.
        var defaultUid = try {
            realAnchorUid?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }

        // A parsed value of zero or less, such as "0" or "-5", falls back to the value stored by
        // setAnchorUid.
        if (defaultUid <= 0) {
            defaultUid = _anchorUid
        }
        return defaultUid
    }

    fun setAnchorUid(anchorUid: Int) {
        _anchorUid = anchorUid
    }

    /**
     * 检查当前直播间是否为视频派对房
     */
    fun isDalviLiaRoom(): Boolean {
        return roomType == 2 && modeType == RoomModeType.MODE_VIDEO.value
    }

    /**
     * 检查当前直播间是否为派对房或者游戏房
     */
    fun isSupportTakeMicRoom(): Boolean {
        return isPartyRoom() || isGameRoom()
    }

    /**
     * 检查当前直播间是否为秀场房
     */
    fun isShowRoom(): Boolean {
        return roomType == 0
    }

    /**
     * 检查当前直播间是否为游戏房
     */
    fun isGameRoom(): Boolean {
        return roomType == 1
    }

    /**
     * 检查当前直播间是否为派对房
     */
    fun isPartyRoom(): Boolean {
        return roomType == 2
    }
}
