/*
 * Gson model of a rank query; strings default to empty and cycle_offset to 0, and Gson omits a
 * null page by default.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RankRequestInfo(
    @SerializedName("code") val code: String = "",
    @SerializedName("key") val key: String = "",
    @SerializedName("me") val me: String = "",
    @SerializedName("cycle_offset") val cycleOffset: Int = 0,
    @SerializedName("page") val pageInfo: PageInfo? = null,
) {
}
