package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The app-wide switches of the user config. */
class GlobalSwitchConfig(
    @SerializedName("video_browse_limit")
    val videoBrowseLimit: Int = 0,
    @SerializedName("show_content_in_live")
    val showContentInLive: Boolean = false,
    @SerializedName("refresh_live_status_interval")
    val refreshLiveStatusInterval: Int? = null,
    @SerializedName("live_show_limit")
    val liveShowLimit: Int? = null
)
