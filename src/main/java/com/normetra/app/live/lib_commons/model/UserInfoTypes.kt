package com.normetra.app.live.lib_commons.model

/** UserInfo.isUser in the function form that CardMsgViewHolder and PartyRoomStatusHandler import. */
fun UserInfo.isUser(): Boolean = isUser
