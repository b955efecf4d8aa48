package app.live.selection

/**
 * Posted when a gift is picked for a room action (SendGiftFromType.SelectGiftForAction); the live
 * room's gift panel (LiveRoomGiftPanel) hands it on to its view model as a RoomBanner, whose field
 * types these follow.
 */
data class SelectGiftForActionEvent(
    val giftId: Int,
    val giftName: String,
    val giftIcon: String,
    val giftPrice: String,
    val giftCount: String
)
