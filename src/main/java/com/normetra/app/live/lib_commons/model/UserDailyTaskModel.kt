/*
 * Holds the daily task panel state parsed from JSON: whether it is visible, a refresh countdown in
 * seconds, a gift count and the task list.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class UserDailyTaskModel(
    //service 下发：是否可见  true：可见
    @SerializedName("can_show")
    val canShow: Boolean = false,

    //service 下发：刷新倒计时（秒）
    @SerializedName("refresh_second")
    val refreshSecond: Int = 0,

    var status: Int = 0,

    @SerializedName("gift_times")
    val giftTimes: Int = 0,

    val items: ArrayList<DailyTaskModel> = ArrayList()

)
