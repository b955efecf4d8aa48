@file:JvmName("UserInfoKt")

package com.normetra.app.live.lib_commons.model

import app.currency2.UserInfo2
import com.normetra.app.live.data.model.user.UserInfo as PbUserInfo

/**
 * The local model of a user that a list reply carries (FollowListLoadTask's followed and
 * recommended users): the fields that both models name alike, the levels as text, and the id of
 * the live room the user is in.
 */
fun UserInfo2.toLocalModel(liveId: String?): UserInfo = UserInfo().also {
    it.uid = uid.toString()
    it.nickName = nickname
    it.utype = utype
    it.avatarUrl = avatar_url
    it.specieLevel = specie_level.toString()
    it.cashLevel = cash_level.toString()
    it.userStatus = user_status
    it.specFollowStatus = spec_follow_status
    it.status = status
    it.isTrader = is_trader
    it.msgGroup = msg_group
    it.greetingStatus = greeting_status
    it.namedStatus = named_status
    it.country = country
    it.liveId = liveId
}

/**
 * The user model that a seat carries (UserInfoMapper and UserDbSync hand the current user to
 * buildSessionInfo): the fields that both models name alike, the level as a number (0 when the
 * text is no number).
 */
fun UserInfo.toPbModel(): PbUserInfo = PbUserInfo(
    uid = uid?.toLongOrNull() ?: 0L,
    nickname = nickName.orEmpty(),
    avatar = avatarUrl.orEmpty(),
    age = age,
    intro = intro.orEmpty(),
    uType = utype,
    specieLevel = specieLevel?.toLongOrNull() ?: 0L
)
