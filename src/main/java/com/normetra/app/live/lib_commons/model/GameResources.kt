/*
 * Pairs a game id with the icon shown when that game is minimized, both mapped from JSON keys.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import app.util3.AppUtils

class GameResources(
    @SerializedName("game_id")
    val gameId: String? = AppUtils.unscramble(""),
    @SerializedName("game_minimize_icon")
    val gameMinimizeIcon: String? = AppUtils.unscramble("")
) {
}
