/*
 * Records a gift with its type, count and sender; the numeric fields default to zero.
 */
package app.gift

import app.util3.AppUtils
import com.normetra.app.live.data.model.gift.Gift

data class GiftRecord(
    val giftType: Int = 0,
    val gift: Gift? = null,
    val count: Int = 0,
    val sender: String = AppUtils.unscramble("")
)
