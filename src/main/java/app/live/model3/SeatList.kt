/*
 * Pairs a list of SeatMember entries with a nullable RoomTimer owner.
 */
package app.live.model3

import app.live.model.RoomTimer

data class SeatList (
    val seats: List<SeatMember>,
    val owner: RoomTimer?
)
