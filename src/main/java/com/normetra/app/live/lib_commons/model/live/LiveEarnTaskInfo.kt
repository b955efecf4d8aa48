/*
 * Holds one earn task as parsed by Gson from JSON keys such as total_rewards; reward counts
 * default to zero and text fields to null when a key is absent.
 */
package com.normetra.app.live.lib_commons.model.live

import com.google.gson.annotations.SerializedName

data class LiveEarnTaskInfo(
    @SerializedName("code") val code: String? = null,        //任务编码
    @SerializedName("desc") val desc: String? = null,       //描述
    @SerializedName("reward") val reward: Int = 0,           //单个任务奖励的金币
    @SerializedName("total_rewards") val totalRewards: Int = 0,//总共可获得的金币
    @SerializedName("current_rewards") val currentRewards: Int = 0,//已获得的金币
    @SerializedName("icon") val icon: String? = null        //图标
)
