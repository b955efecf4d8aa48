/*
 * Withdrawal config holding only a rate description, which defaults to empty.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class WithDrawConfig(
    // 提币兑换基准
    @SerializedName("exchange_rate_desc")
    val rateDesc: String = ""
)
