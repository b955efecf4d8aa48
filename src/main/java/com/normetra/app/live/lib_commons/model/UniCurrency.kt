package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The unified currency settings of the user config: the price of an IM message. */
class UniCurrency(
    @SerializedName("im_price")
    val imPrice: Int = 0
)
