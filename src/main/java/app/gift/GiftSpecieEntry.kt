package app.gift

import app.util3.AppUtils

/**
 * If type is omitted, it defaults to AfterCallActionFollowData2.GIFT_SPECIE_TYPE_NONE; an omitted
 * label comes from AppUtils.unscramble.
 */
data class GiftSpecieEntry(
    val type: AfterCallActionFollowData2 = AfterCallActionFollowData2.GIFT_SPECIE_TYPE_NONE,
    val label: String = AppUtils.unscramble("")
)
