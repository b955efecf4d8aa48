package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/* 背包礼物 */
class LiveMeldeLor(
    /* 礼物剩余时间 */
    @SerializedName("stay_second")
    val staySecond:Int = 0,
    /* 最大可送个数 */
    @SerializedName("max_times")
    val maxTimes:Int = 0,
    @SerializedName("pay_second")
    val paySecond:Int = 0
)
