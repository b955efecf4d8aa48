package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** How often the global recharge pop-up may show: per trigger and in total. */
class RechargePopConfig(
    @SerializedName("trigger_times")
    val triggerTimes: Int = 0,
    @SerializedName("total_limit")
    val totalLimit: Int = 0
)
