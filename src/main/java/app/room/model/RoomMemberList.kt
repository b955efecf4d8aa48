/*
 * Roster payload that bundles task items and member statuses with an integer version.
 */
package app.room.model

data class RoomMemberList(
    val tasks: List<TaskItem> = emptyList(),
    val members: List<MemberStatus> = emptyList(),
    val version: Int = 0,
)
