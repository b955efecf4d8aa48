/*
 * Describes one seat; config and member are both nullable, so either may be absent.
 */
package app.live.seat

data class SeatSlot(
    val config: RoomSettings?,
    val member: SeatMember?
)
