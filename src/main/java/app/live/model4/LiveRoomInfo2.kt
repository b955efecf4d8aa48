/*
 * Gson model of a live room's settings: owner uid, room and user type codes, title, cover,
 * announcement, theme and member fee.
 */
package app.live.model4

import app.util3.unscramble
import com.google.gson.annotations.SerializedName

/**
 * Theme id, theme name and member fee are val, so they can be changed only through copy.
 * liveRoomId is the one non-null String field.
 */
data class LiveRoomInfo2(
    @SerializedName("uid")
    var uid: String? = unscramble(""),
    @SerializedName("room_type")
    var roomType: Int = 0,
    @SerializedName("utype")
    var userType: Int = 0,
    @SerializedName("title")
    var title: String? = unscramble(""),
    @SerializedName("cover")
    var cover: String? = unscramble(""),
    @SerializedName("announcement")
    var announcement: String? = unscramble(""),//公告
    @SerializedName("theme_id")
    val themeId: String? = unscramble(""),
    @SerializedName("theme_name")
    val themeName: String? = unscramble(""),//主题名称
    @SerializedName("member_fee")
    val memberFee: Int= 0,//会员费
    @SerializedName("live_room_id")
    var liveRoomId: String = unscramble("")//房间id
)
