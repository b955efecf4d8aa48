/*
 * Gson-mapped flag for whether the daily task entrance should be shown; toString joins a scrambled
 * fixed prefix, the flag and a closing parenthesis.
 */
package com.normetra.app.live.lib_commons.model.signin

import com.google.gson.annotations.SerializedName

import app.util3.AppUtils.Companion.scramble

/**
 * 每日任务
 */
data class DailyTaskStatus(
    @SerializedName("show_entrance")
    var showEntrance: Boolean = false//是否显示入口
)
{
    override fun toString(): String = scramble("DTt(Eniksneautaawlsct=oSshayr")+showEntrance+")"
}
