/*
 * Holds a VIP card promotion read by Gson: the overall reward items, a schedule of reward item
 * lists, the card type and two reward amounts, parcelable through @Parcelize.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipCardPromotion(
    @SerializedName("total_get_list")
    val totalList: List<ItemList>? = null,
    @SerializedName("schedule_get_list")
    val scheduleList: List<ScheduleGetList> = mutableListOf(),
    @SerializedName("card_type")
    val cardType: String? = "",
    @SerializedName("instant_reward_amount")
    val instantRewardAmount: Int = 0,
    @SerializedName("extra_reward_amount")
    val extraRewardAmount: Int = 0,
) : Parcelable {

    /**
     * Uses the first total item typed "coin"; a null list or no match gives 0.
     */
    val amount: Int
        get() = totalList?.firstOrNull {
            it.itemType == "coin"
        }?.itemAmount ?: 0

    /**
     * Reads only the first schedule entry, so an empty schedule or no coin item there gives 0.
     */
    val firstDayAmount: Int
        get() = scheduleList.firstOrNull()?.itemList?.firstOrNull {
            it.itemType == "coin"
        }?.itemAmount ?: 0
}
