@file:JvmName("UserInfoKt")

package com.normetra.app.live.lib_commons.model

import app.currency2.UserInfo2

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
