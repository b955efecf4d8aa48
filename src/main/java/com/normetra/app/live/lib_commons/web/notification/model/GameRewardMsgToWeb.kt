package com.normetra.app.live.lib_commons.web.notification.model

import com.google.gson.annotations.SerializedName

/**
 * One bullet chat of a game round as the web page gets it: the sender's name and avatar and the
 * count. The JSON keys are the snake case of the field names.
 */
data class GameRewardMsgToWeb(
    @SerializedName("name") val name: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("count") val count: Long,
)
