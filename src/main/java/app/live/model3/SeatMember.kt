/*
 * Describes one seat entry: user id, seat index, timing values, role, status and seat state, plus
 * optional user data.
 */
package app.live.model3

import com.normetra.app.live.data.model.user.UserInfo
import app.relation.RelationRequestStatus

/**
 * Only user, relation, username and userAvatar may be null; every other property must be supplied.
 */
data class SeatMember (
    val userId: Long,
    val seatIndex: Long,
    val joinTime: Long,
    val role: UserRole,
    val status: RoomType,
    val lockTime: Long,
    val seatState: RelationRequestStatus,
    val updateTime: Long,
    val user: UserInfo?,
    val relation: UserRelation?,
    val username: String?,
    val userAvatar: String?
)
