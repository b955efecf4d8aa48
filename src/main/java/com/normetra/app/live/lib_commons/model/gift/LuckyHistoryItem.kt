/*
 * Holds one lucky-gift history row that Gson fills from snake_case JSON keys: gift id and icon,
 * count sent, cost, rewards and ts.
 */
package com.normetra.app.live.lib_commons.model.gift

import com.google.gson.annotations.SerializedName
import util.StringCodec

data class LuckyHistoryItem(
    @SerializedName("gift_id")
    val giftId: String? = null,
    @SerializedName("gift_icon")

    val giftUrl: String? = null,
    //送出的幸运礼物个数
    @SerializedName("gift_cnt")

    val count: Int = 0,
    //总消耗
    @SerializedName("cost")

    val cost: Int = 0,
    //总获得
    @SerializedName("rewards")

    val rewards: Int = 0,
    @SerializedName("ts")

    val ts: Int = 0,
){
    /**
     * Builds the count label by appending count to the decoded prefix.
     */
    fun getGiftCount(): String{
        return StringCodec.decode("x ") + count
    }
}
