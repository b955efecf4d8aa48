/*
 * Response wrapper whose gameInfo holds the JSON game_info object, or null when that key is
 * absent.
 */
package com.normetra.app.live.lib_commons.model.live

import com.google.gson.annotations.SerializedName

data class GetGameInfoRsp(
    @SerializedName("game_info")
    val gameInfo: GameInfo? = null,
)
