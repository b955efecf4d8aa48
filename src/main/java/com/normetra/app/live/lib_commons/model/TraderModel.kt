package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The trader list answer: the traders, and the discount text shown with the pay methods. */
data class TraderModel(
    @SerializedName("list") val list: List<TraderInfo> = emptyList(),
    @SerializedName("discount") val discount: String = "",
)
