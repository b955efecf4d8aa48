package com.normetra.app.live.lib_commons.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 月卡配置
 */
@Keep
data class MonthlyCardConfig(
    @SerializedName("show_recommend_popup")
    val showRecommendPopup: Boolean = false,
    @SerializedName("show_recharge_entry")
    val showRechargeEntry: Boolean = false,
)
