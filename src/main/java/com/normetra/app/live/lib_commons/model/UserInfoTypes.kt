package com.normetra.app.live.lib_commons.model

import app.util3.AppUtils

/**
 * Whether the user is a plain user: the two user utypes, as the other user models
 * (GameRankUserInfo, UserBasicInfo, NimChatUserInfo) check them. An extension, not a member,
 * because UserInfo builds before the string decoder does.
 */
fun UserInfo.isUser(): Boolean = utype == AppUtils.unscramble("user") || utype == AppUtils.unscramble("ursb_roteo")
