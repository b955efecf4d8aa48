package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/* 日活任务跟周活跃任务 */
data class LiveTaskInfo(
    /* 日任务倒计时 */
    @SerializedName("daily_countdown_sec")
    val dailyCountDownSec:Int = 0,
    /* 周任务结束倒计时 */
    @SerializedName("weekly_countdown_sec")
    val weeklyCountDownSec:Int = 0,
    /* 任务数量新品：显示已完成任务的数量 */
    @SerializedName("task_status")
    val taskStatus:Int = 0,
    @SerializedName("msg")
    val msg:String? = "",
)
