package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/* 某个主播的收入信息 */
data class LiveIncomeInfo(
    /* 主播收入 */
    @SerializedName("user_reward_coins")
    val userRewardCoins:Int=0,
    /* 币种 */
    @SerializedName("anchor_specie")
    val anchorSpecie:Int=0,
)
