package app.events2

import app.live.proto.GiftLiveInfo
import callevents.CallEventHub

/**
 * A room's extra gift progress (its live info and gift specie status); RoomGiftProgressHolder shows
 * the updates of its own room. No push posts to it.
 */
object GiftSpecieEvents {
    @JvmField
    val giftSpecieChanged = CallEventHub.Channel<GiftLiveInfo>()
}
