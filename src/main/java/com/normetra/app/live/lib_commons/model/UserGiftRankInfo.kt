package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The answer to a gift rank request: one RankDataInfo for each rank asked for. */
data class UserGiftRankInfo(
    @SerializedName("data_list") val dataList: List<RankDataInfo> = ArrayList(),
)
