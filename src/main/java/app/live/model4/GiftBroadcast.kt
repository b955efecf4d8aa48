/*
 * Describes one gift sent to possibly several users, read from JSON through the Gson key names.
 * toRecords fans it out into one GiftRecord per target, copying the sender, backgrounds, room,
 * gift and count into each.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class GiftBroadcast(
    @SerializedName("send_user") val sender: UserInfo2? = null,
    @SerializedName("target_users") val targets: List<UserInfo2>? = null,
    @SerializedName("background_url") val backgroundUrl: String? = null,
    @SerializedName("background_ani_url") val backgroundAniUrl: String? = null,
    @SerializedName("live_info") val liveInfo: LiveRoomBrief? = null,
    @SerializedName("gift_info") val giftInfo: GiftItem? = null,
    @SerializedName("gift_cnt") val giftCount: Int = 0,
) {
    fun toRecords(): List<GiftRecord> {
        // Null targets give an empty list rather than null, and two targets give two records.
        return targets?.map { gw ->
            GiftRecord(
                sendUser = sender,
                targetUser = gw,
                backgroundUrl = backgroundUrl,
                backgroundAniUrl = backgroundAniUrl,
                liveInfo = liveInfo,
                giftInfo = giftInfo,
                giftCount = giftCount,
            )
        }.orEmpty()
    }
}
