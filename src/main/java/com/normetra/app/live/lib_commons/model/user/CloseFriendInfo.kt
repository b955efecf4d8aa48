package com.normetra.app.live.lib_commons.model.user

import com.normetra.app.live.data.model.gift.Gift
import com.normetra.app.live.lib_commons.model.UserInfo
import app.live.model3.UserRole
import app.util3.AppUtils
import app.relation.RelationGiftInfo
import com.normetra.app.live.lib_commons.model.toLocalModel

data class CloseFriendInfo(
    val targetUserInfo: UserInfo?,
    val gift: Gift?,
    val relationType: UserRole,
) {
    /**
     * String templates render a null user or gift as "null", so this never throws on missing
     * parts.
     */
    override fun toString(): String =
        AppUtils.unscramble("CFd(er=rnreletsoItofIiUnfganeos") +
                "$targetUserInfo" +
                AppUtils.unscramble(",tf=gi ") +
                "$gift" +
                AppUtils.unscramble(",aT iet=nleopry") +
                "$relationType" +
                ")"
}

/**
 * The relation service's close friend as the app keeps it (CloseFriendsSyncer): the target user as
 * a local UserInfo, the most valuable gift as a Gift, and the relation type as the UserRole of the
 * same number (NONE for a number that has none).
 */
fun RelationGiftInfo.toLocalModel(): CloseFriendInfo = CloseFriendInfo(
    targetUserInfo?.toLocalModel(null),
    maxValueGift?.let { Gift(it.gift_id, it.gift_name, it.gift_icon, it.gift_type, it.display_coins, it.amount) },
    UserRole.entries.getOrElse(relationType.value) { UserRole.NONE },
)
