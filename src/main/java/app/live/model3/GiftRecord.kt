/*
 * Holds one gift record as an immutable value, with equality, hashing and copy generated by the
 * data class.
 */
package app.live.model3

import com.normetra.app.live.data.model.gift.Gift
import com.normetra.app.live.data.model.user.UserInfo
import app.relation.UserRelationStatus
import app.relation.RelationUnbindReason

/**
 * Every property has a default, so GiftRecord() needs no arguments: numbers start at 0, the
 * UserRole, UserRelationStatus and RelationUnbindReason properties at their NONE values, and
 * avatar, createDate and id at null.
 */
data class GiftRecord (
    val giftId: Long = 0,
    val sendTime: Long = 0,
    val sendId: Long = 0,
    val name: UserRole = UserRole.NONE,
    val rarity: UserRelationStatus = UserRelationStatus.USER_RELATION_STATUS_NONE,
    val totalValue: Long = 0,
    val totalPrice: Long = 0,
    val gender: RelationUnbindReason = RelationUnbindReason.RELATION_UNBIND_REASON_NONE,
    val icon: Long = 0,
    val avatar: UserInfo? = null,
    val createDate: UserInfo? = null,
    val duration: Long = 0,
    val id: Gift? = null
)
