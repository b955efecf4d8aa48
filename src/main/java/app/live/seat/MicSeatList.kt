/*
 * Wraps a list of SeatSlot entries, empty when built with no arguments.
 */
package app.live.seat

data class MicSeatList(
    val seats: List<SeatSlot> = emptyList()
)
