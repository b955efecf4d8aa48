/*
 * Gson model of one rank entry; the JSON key member maps to uid, and extend holds profile extras.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RankItemInfo(
    @SerializedName("member") val uid: String? = "",
    @SerializedName("score") val score: Int = 0,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("extend") val rankExtend: RankExtendInfo? = null,
){
}
