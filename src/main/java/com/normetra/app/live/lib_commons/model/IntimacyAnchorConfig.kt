package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * Holds the wait_reply_limit integer from JSON, zero by default.
 */
data class IntimacyAnchorConfig(
    @SerializedName("wait_reply_limit")
    val waitReplyLimit: Int = 0
)
