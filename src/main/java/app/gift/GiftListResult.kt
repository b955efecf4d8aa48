package app.gift

import com.normetra.app.live.lib_commons.model.user.UserGiftItem

/**
 * A gift list response, as ListCallback reads it: the user's gift items, null when none came.
 * The JSON key "items" is the field name.
 */
data class GiftListResult(val items: List<UserGiftItem>? = null)
