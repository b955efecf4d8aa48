/*
 * Carries two optional LiveTaskInfo entries, a task bonus and a live task, read from JSON; either
 * may be null.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class AnchorTaskStatusInfo(
    @SerializedName("task_bonus")
    val taskBonus: LiveTaskInfo? = null,
    @SerializedName("live_task")
    val liveTask: LiveTaskInfo? = null
)
