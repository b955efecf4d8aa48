package com.normetra.app.live.data.model.privat

import android.os.Parcelable

import com.normetra.app.live.data.model.user.UserInfo
import kotlinx.parcelize.Parcelize
import app.live.proto.PrivateRoomCallAbilityStatus

/**
 * 私密房间信息
 */
@Parcelize
data class PrivateRoomInfo(
    val uid: Long = 0L, //房间号
    val userInfo: UserInfo? = null,//房间用户信息
    var title: String? = null,//房间公告
    var positiveReviews: Long = 0L,//好评人数
    //电话可用状态（唯一状态）
    var callAbilityStatus: PrivateRoomCallAbilityStatus? = null,
    //房间所用主题
    var useTheme: PrivateRoomThemeInfo? = null
) : Parcelable {

    /**
     * 是否是未对语音通话开启状态
     */
    val isCallAbilityNone: Boolean
        get() = callAbilityStatus == PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE

    /**
     * 是否是语音通话开启状态
     */
    val isCallAbilityOn: Boolean
        get() = callAbilityStatus == PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_ON
}
