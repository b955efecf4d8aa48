/*
 * Holds the entrance and banner animation URLs, the text content and the user shown for a game
 * rank entrance.
 */
package com.normetra.app.live.lib_commons.model

import app.util3.AppUtils

data class GameRankEnterCarInfo(
    val entranceAnimationUrl: String? = AppUtils.unscramble(""),
    val bannerAnimationUrl: String? = AppUtils.unscramble(""),
    val content: String? = AppUtils.unscramble(""),
    val userInfo: GameRankUserInfo? = null
)
