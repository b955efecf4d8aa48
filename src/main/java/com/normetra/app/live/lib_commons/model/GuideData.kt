package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import kotlinx.parcelize.Parcelize

/**
 * A live room that a guide dialog recommends: its owner, the room and the dialog template to show.
 * It comes from the server (getRecallRecoLive) and travels inside the invite and call-end commands.
 */
@Parcelize
data class GuideData(
    @SerializedName("owner_uid")
    var ownerUid: String = "",
    @SerializedName("owner_nickname")
    var ownerNickname: String = "",
    var ownerAvatar: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("live_id")
    var liveID: String? = null,
    @SerializedName("room_type")
    var roomType: Int = -1,// 房间类型，0-秀场，1-游戏，2-派对
    var roomGameId: String? = null,
    @SerializedName("live_channel_info")
    var liveChannelInfo: LiveChannelInfo? = null,
    var templateID: Int = 0,
    var templateName: String? = null,
    var reportExt: String? = null,
    var isFromCallEnd: Boolean = false,
) : Parcelable {

    /**
     * Room type 2 is a party room, as in LiveChannelInfo.
     */
    val isPartyRoom: Boolean
        get() = roomType == 2

    /**
     * The owner's uid as the RTC callbacks report it; a uid that is not a decimal Int gives 0.
     */
    val uidInt: Int
        get() = ownerUid.toIntOrNull() ?: 0
}
