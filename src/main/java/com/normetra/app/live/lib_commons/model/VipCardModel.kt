/*
 * Holds the payload read by Gson: daily, monthly-card and tomorrow award lists, plus two titles.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import strings.StringDecoder
import java.util.ArrayList

data class VipCardModel(
    @SerializedName("daily_award_list")
    val dailyAward: List<MonthlyCardList>,
    @SerializedName("monthly_card_list")
    val monthlyCardList: ArrayList<MonthlyCardList>,
    @SerializedName("tomorrow_award_list")
    val tomorrowAwardList: ArrayList<TotalGet>,
    @SerializedName("main_title")
    val mainTitle: String? = StringDecoder.decode(""),
    @SerializedName("sub_title")
    val subTitle: String? = StringDecoder.decode("")
) {
    /**
     * Sits outside the primary constructor, so equals, hashCode, toString and copy ignore it; it
     * starts null.
     */
    var monthlyCard: MonthlyCardList? = null;

}
