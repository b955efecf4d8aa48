/*
 * Carries a lucky-gift payout. The coins won and the multiplier come from the Gson keys won_coins
 * and won_mul, while giftAmount has no annotation and so maps only from a key named giftAmount.
 */
package com.normetra.app.live.lib_commons.model

import charfmt.IntCharAppender
import com.google.gson.annotations.SerializedName
import app.util3.HashHelper
import app.format.IntFieldAppender
import app.util3.AppUtils

data class LuckyGiftWon(
    @SerializedName("won_coins")
    var wonCoins: Int = 0,
    @SerializedName("won_mul")
    var wonTimes: Int = 0,
    var giftAmount: Int = 0
) {

    override fun hashCode(): Int {
        // hashCode and equals both use all three fields, so equal objects behave the same as map
        // keys.
        var result = wonCoins.hashCode() * 31
        result = HashHelper.combineInt(wonTimes, result, 31)
        return giftAmount.hashCode() + result
    }

    override fun toString(): String {
        val result = StringBuilder().append(AppUtils.unscramble("LGonsynocWiiokCtu=fwn("))
        IntFieldAppender.appendIntAndText(result, wonCoins, ",T=iwse nmo")
        IntFieldAppender.appendIntAndText(result, wonTimes, ",tniuf=omtgA ")
        return IntCharAppender.appendIntAndChar(result, giftAmount, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is LuckyGiftWon)
            return false
        val typedOther = other
        if (wonCoins != typedOther.wonCoins)
            return false
        if (wonTimes != typedOther.wonTimes)
            return false
        // giftAmount takes part in equality even though it has no snake_case JSON key.
        return giftAmount == typedOther.giftAmount
    }
}
