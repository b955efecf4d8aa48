package com.normetra.app.live.lib_commons.web.notification.model

import com.google.gson.annotations.SerializedName

/**
 * A game round's bullet chats as one message to the web page (GameRewardBulletSend builds it).
 * The JSON keys are the snake case of the field names.
 */
data class GameRewardBulletToWeb(
    @SerializedName("round_id") val roundId: String?,
    @SerializedName("list") val list: List<GameRewardMsgToWeb>,
    @SerializedName("round_ts") val roundTs: Long,
    @SerializedName("game_id") val gameId: String?,
)
