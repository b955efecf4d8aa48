package com.normetra.app.live.lib_commons.model.user

import com.normetra.app.live.data.model.gift.Gift
import com.normetra.app.live.lib_commons.model.UserInfo
import app.live.model3.UserRole
import app.util3.AppUtils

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
