package app.events2

import callevents.CallEventHub
import app.live.proto.LiveTicketInfo
import app.live.proto2.GiftActionList
import melrara.MelraRaState

/**
 * The live room's state channels: melraRaState carries the pick-me round's state to the room's
 * presenters (MelraRaRoomController starts its countdown or shows the result from it);
 * switchEvents carries a room's ticket switch (LiveTicketHolder starts the ticket check when it
 * turns on); giftList carries a room's gift action list (LiveRoomViewModel2 shows it in the gift
 * sheet; no push posts to it). A state posted before an
 * observer came is handed to it once, marked true.
 */
object EventBus2 {
    @JvmField
    val melraRaState = CallEventHub.Channel<MelraRaState>()

    @JvmField
    val switchEvents = CallEventHub.Channel<LiveTicketInfo>()

    @JvmField
    val giftList = CallEventHub.Channel<GiftActionList>()
}
