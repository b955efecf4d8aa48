/*
 * Coin balance and payment status from a purchase query: status 2 counts as success, 3 as failure,
 * and 2 or 0 as paid.
 */
package com.normetra.app.live.lib_commons.model.pay

import com.google.gson.annotations.SerializedName

data class CoinResult(
    val coins: Int,
    @SerializedName("display_coins")
    val displayCoins: Int,
    @SerializedName("pay_status")
    val payStatus: Int
) {
    //购买查询成功
    fun isPaySuc(): Boolean = payStatus == 2
    fun isPayFail(): Boolean = payStatus == 3
    fun isPaid(): Boolean = payStatus == 2 || payStatus == 0
}
