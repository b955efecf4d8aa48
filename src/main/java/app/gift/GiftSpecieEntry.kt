package app.gift

import app.util3.AppUtils
import gift.GiftSpecie

/**
 * If type is omitted, it defaults to GiftSpecie.GIFT_SPECIE_TYPE_NONE; an omitted
 * label comes from AppUtils.unscramble.
 */
data class GiftSpecieEntry(
    val type: GiftSpecie = GiftSpecie.GIFT_SPECIE_TYPE_NONE,
    val label: String = AppUtils.unscramble("")
)
