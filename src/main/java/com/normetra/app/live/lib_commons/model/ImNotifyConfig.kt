package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * Notification setting holding the more_exposure integer, zero when not given.
 */
data class ImNotifyConfig(
    @SerializedName("more_exposure")
    val moreExposure: Int = 0
)
