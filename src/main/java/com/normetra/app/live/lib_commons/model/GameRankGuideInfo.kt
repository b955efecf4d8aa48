/*
 * Holds a game rank guide, with an image URL, content, a deeplink and a show flag, mapped from
 * JSON keys.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import app.util3.AppUtils

data class GameRankGuideInfo(
    @SerializedName("img_url")
    val imgUrl: String? = AppUtils.unscramble(""),
    @SerializedName("content")
    val content: String? = AppUtils.unscramble(""),
    @SerializedName("deeplink")
    val deeplink: String? = AppUtils.unscramble(""),
    @SerializedName("show")
    val isShow: Boolean = false
)
