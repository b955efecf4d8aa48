package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The gift runway's limits and timings from the user and anchor configs, stored by LiveHomeViewModel. */
class GiftRunwayConfig(
    @SerializedName("runway_max_len")
    val runwayMaxLen: Int = 0,
    @SerializedName("large_reward_enter_time")
    val largeRewardEnterTime: Int = 0,
    @SerializedName("large_reward_stop_time")
    val largeRewardStopTime: Int = 0,
    @SerializedName("large_reward_exit_time")
    val largeRewardExitTime: Int = 0,
    @SerializedName("runway_sec")
    val runwaySec: Int = 0
)
