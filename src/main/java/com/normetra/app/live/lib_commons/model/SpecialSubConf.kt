/*
 * Holds one count, time, read from fake_video_times, defaulting to zero.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

class SpecialSubConf(
    @SerializedName("fake_video_times")
    val time: Int=0
)
