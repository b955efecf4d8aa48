/*
 * Holds a room's configuration; locked is declared in the body, so equals, hashCode, copy and
 * toString ignore it.
 */
package app.live.seat

data class RoomSettings(
    val roomId: Long,
    val ownerId: Long,
    val title: String,
    val notice: String,
    val capacity: Int,
    val open: Boolean,
    val mode: RoomMode
) {
    var locked: Boolean = false
}
