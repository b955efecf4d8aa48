package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The feedback path answer that MidFeedbackFetcher stores: the reviewer flag, the proxy token and
 * the proxy path. JSON keys are the snake case of the field names.
 */
data class MidFeedBackPath(
    @SerializedName("is_reviewer")
    val isReviewer: Boolean = false,
    @SerializedName("c_proxy_token")
    val cProxyToken: String? = null,
    @SerializedName("path")
    val path: String? = null
)
