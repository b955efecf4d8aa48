/*
 * Holds one sender-to-target gift entry, the per-target form built by GiftBroadcast.toRecords,
 * with no JSON key mapping.
 */
package app.live.model4

data class GiftRecord(
    val sendUser: UserInfo2? = null,
    val targetUser: UserInfo2? = null,
    val backgroundUrl: String? = null,
    val backgroundAniUrl: String? = null,
    val liveInfo: LiveRoomBrief? = null,
    val giftInfo: GiftItem? = null,
    val giftCount: Int = 0,
)
