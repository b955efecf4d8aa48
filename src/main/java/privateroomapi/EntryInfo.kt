package privateroomapi

import app.live.proto.PriceSlot

/**
 * The peer's private room as the chat's input panel shows its entry: [slot] is the room's price
 * slot from the server (PrivateRoomApi.fetchOwnerInfo); value() tells whether the room is open.
 */
class EntryInfo(val slot: PriceSlot) {
    fun value(): Boolean = slot.is_open
}
