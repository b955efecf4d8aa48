/*
 * Wish gift state mapped by Gson: counts, an interval in seconds, the wish and follow gifts;
 * remainingTimes and canFollowTimes are var so they can change after parsing.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class WishGiftModel(
    // 剩余次数
    @SerializedName("remaining_times")
    var remainingTimes: Int,

    // 总次数
    @SerializedName("total_times")
    val totalTimes: Long,

    // 间隔时间
    @SerializedName("interval_second")
    val intervalSecond: Long,

    @SerializedName("wish_gift")
    val wishGiftInfo: GiftInfo,

    @SerializedName("follow_gift")
    val followGiftInfo: GiftInfo
    ,
    @SerializedName("can_follow_times")
    var canFollowTimes: Int = 0,

    @SerializedName("follow_guide_duration")
    var followGuideDuration: Int = 0
){
    /**
     * False when canFollowTimes is zero or negative.
     */
    fun isShowFollowGift(): Boolean{
        return canFollowTimes > 0
    }
}
