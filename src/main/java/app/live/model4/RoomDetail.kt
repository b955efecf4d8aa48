/*
 * Gson-mapped room details whose follow status code also drives the derived isFollowing flag.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class RoomDetail(
    @SerializedName("profile") val profile: LiveRoomInfo2? = null,
    @SerializedName("room_follow_status") var roomFollowStatus: Int = 0,
    @SerializedName("room_member_cnt") val roomMemberCnt: Int = 0,
    @SerializedName("privilege_desc") val privilegeDesc: MutableList<BadgeInfo>? = null,
    @SerializedName("income_report") val incomeReport: PartyCommission? = null,
) {

    /**
     * Only status 2 counts; the default 0 and every other code mean not following.
     */
    val isFollowing get() = roomFollowStatus == 2
}
