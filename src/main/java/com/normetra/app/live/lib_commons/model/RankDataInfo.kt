/*
 * Gson model of a ranking page: its entries, the caller's own entry, and a raw extend string.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RankDataInfo(
    @SerializedName("items") val itemList: List<RankItemInfo> = ArrayList(),
    @SerializedName("me") val meInfo: RankItemInfo? = null,
    @SerializedName("extend") val extendStr: String? = "",
){
}
