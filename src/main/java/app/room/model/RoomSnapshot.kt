/*
 * Top-level room aggregate in which every part is nullable and defaults to null.
 */
package app.room.model

data class RoomSnapshot(
    val state: RoomState? = null,
    val roster: RoomMemberList? = null,
    val nickname: Nickname? = null,
    val notice: Notice? = null,
)
