/*
 * Holds one combo's lucky-gift outcome toward a target: reward flags plus total and big-reward
 * multipliers and coins.
 */
package com.normetra.app.live.lib_commons.model.gift

import java.io.Serializable

data class ComboLuckyGift(
    var targetUid: String,
    var comboId: String,
    var isSmallReward: Boolean = false,
    var totalLuckyGiftWonMul: Int = 0,
    var totalLuckyGiftWonMulShow: Int = 0,
    var totalLuckyGiftWonCoins: Int = 0,
    var isBigReward: Boolean = false,
    var bigLuckyGiftWonMul: Int = 0,
    var bigLuckyGiftWonMulShow: Int = 0,
    var bigLuckyGiftWonCoins: Int = 0
) : Serializable {
    /**
     * A positive show value wins, divided by 10000 (25000 gives 2.5); otherwise the plain
     * multiplier is returned.
     */
    fun getRealTotalLuckyGiftWonMul(): Float{
        return if (totalLuckyGiftWonMulShow > 0) {
            totalLuckyGiftWonMulShow / 10000f
        } else {
            totalLuckyGiftWonMul.toFloat()
        }
    }
}
