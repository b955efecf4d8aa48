/*
 * Holds the JSON task list; it defaults to empty, but an explicit JSON null still gives null.
 */
package com.normetra.app.live.lib_commons.model.live

import com.google.gson.annotations.SerializedName

data class LiveAnchorEarnTaskInfo(
    @SerializedName("list")
    val list: List<LiveEarnTaskInfo>? = arrayListOf(),
)
