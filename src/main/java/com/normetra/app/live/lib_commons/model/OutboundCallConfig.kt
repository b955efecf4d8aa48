package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The outbound call settings of the user and anchor configs (outbound_call_config): how many
 * seconds apart outbound call triggers come. Null when the server leaves it out.
 */
data class OutboundCallConfig(
    @SerializedName("trigger_interval_second")
    val triggerIntervalSecond: Int? = null
)
