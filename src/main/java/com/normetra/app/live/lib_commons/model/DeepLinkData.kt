package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of a daily task's "go" click and of a task claim: the deep link to open (read by
 * DeepLinkCallback and ClickDebounceListener). The JSON key is the field name.
 */
data class DeepLinkData(
    @SerializedName("deeplink")
    val deeplink: String? = null
)
