/*
 * Holds one monthly card entry read by Gson, with each JSON key mapped through @SerializedName:
 * the card's level, type, expiry, purchase state, reward lists and deeplink target. equals and
 * hashCode are written by hand over all fifteen constructor properties, in the same order, so two
 * instances are equal only when every property matches.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class MonthlyCardList(
    @SerializedName("card_level") val cardLevel: Double,
    @SerializedName("card_type") var cardType: String,
    @SerializedName("expire_at") var expireAt: Long,
    @SerializedName("is_purchased") val isPurchased: Boolean,
    @SerializedName("schedule_get_list") val scheduleGetList: List<ScheduleGetList>?,
    @SerializedName("total_get_list") val totalGet: List<TotalGet>,
    @SerializedName("today_award_list") val todayAwardList: ArrayList<TotalGet>,
    var tomorrowAwardList: ArrayList<TotalGet>? = null,
    @SerializedName("deeplink_type") val deepLinkType: Int,
    @SerializedName("deeplink_url") val deepLinkUrl: String? = "",
    @SerializedName("deeplink_live_id") val deepLinkLiveId: String,
    @SerializedName("deeplink_uid") val deepLinkUid: String,
    @SerializedName("instant_reward_amount") val instantRewardAmount: Int = 0,
    @SerializedName("extra_reward_amount") val extraRewardAmount: Int = 0,
    @SerializedName("is_current_position") val isCurrentPosition: Boolean = false,
) {
    /**
     * cardType, expireAt and tomorrowAwardList are var but take part in equality, so changing them
     * after an instance goes into a hash-based set or map leaves it under a stale hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthlyCardList) return false

        // Double.compareTo is used instead of ==, so NaN equals NaN while 0.0 and -0.0 differ,
        // which matches how Double.hashCode treats those values.
        if (cardLevel.compareTo(other.cardLevel) != 0) return false
        if (cardType != other.cardType) return false
        if (expireAt != other.expireAt) return false
        if (isPurchased != other.isPurchased) return false
        // List comparisons are structural and order-sensitive, so an ArrayList and another List
        // holding equal elements in the same order compare equal.
        if (scheduleGetList != other.scheduleGetList) return false
        if (totalGet != other.totalGet) return false
        if (todayAwardList != other.todayAwardList) return false
        if (tomorrowAwardList != other.tomorrowAwardList) return false
        if (deepLinkType != other.deepLinkType) return false
        if (deepLinkUrl != other.deepLinkUrl) return false
        if (deepLinkLiveId != other.deepLinkLiveId) return false
        if (deepLinkUid != other.deepLinkUid) return false
        if (instantRewardAmount != other.instantRewardAmount) return false
        if (extraRewardAmount != other.extraRewardAmount) return false
        if (isCurrentPosition != other.isCurrentPosition) return false
        return true
    }

    override fun hashCode(): Int {
        // Each property's hash is folded into the result with a multiplier of 31, in the same
        // order that equals compares them. Int fields are added directly, and a null nullable
        // field adds 0.
        var result = cardLevel.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + expireAt.hashCode()
        result = 31 * result + isPurchased.hashCode()
        result = 31 * result + (scheduleGetList?.hashCode() ?: 0)
        result = 31 * result + totalGet.hashCode()
        result = 31 * result + todayAwardList.hashCode()
        result = 31 * result + (tomorrowAwardList?.hashCode() ?: 0)
        result = 31 * result + deepLinkType
        result = 31 * result + (deepLinkUrl?.hashCode() ?: 0)
        result = 31 * result + deepLinkLiveId.hashCode()
        result = 31 * result + deepLinkUid.hashCode()
        result = 31 * result + instantRewardAmount
        result = 31 * result + extraRewardAmount
        result = 31 * result + isCurrentPosition.hashCode()
        return result
    }
}
