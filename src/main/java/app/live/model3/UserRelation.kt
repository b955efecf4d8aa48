/*
 * Holds one UserRelation record with ids, timestamps, role and request-type and request-status
 * fields, and two optional UserInfo values.
 */
package app.live.model3

import com.normetra.app.live.data.model.user.UserInfo
import app.relation.RelationRequestType
import app.relation.RelationRequestStatus

/**
 * Only user1 and user2 are nullable; userId and channelType5 are non-null Strings.
 */
data class UserRelation (
    val id: Long,
    val userId: String,
    val createTime: Long,
    val updateTime: Long,
    val userRole1: UserRole,
    val userRole2: RelationRequestType,
    val channelType1: RelationRequestStatus,
    val channelType2: Long,
    val channelType3: Long,
    val channelType4: Long,
    val channelType5: String,
    val user1: UserInfo?,
    val user2: UserInfo?
)
