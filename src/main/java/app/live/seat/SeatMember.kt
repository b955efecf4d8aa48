/*
 * Describes one seat occupant; userInfo may be null, while role and status may not.
 */
package app.live.seat

import com.normetra.app.live.data.model.user.UserInfo

data class SeatMember(
    val joinedAt: Long,
    val role: GroupRole,
    val muted: Boolean,
    val userInfo: UserInfo?,
    val status: GroupMemberStatus
)
