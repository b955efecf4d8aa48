package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer with how many fake video calls the user may still see; the call screen
 * stores the count.
 */
data class FakeVideoTimes(
    @SerializedName("times") val times: Int = 0
)
