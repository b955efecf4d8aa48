/*
 * Holds five text fields, each of which falls back to the result of AppUtils.unscramble when
 * omitted.
 */
package app.gift

import app.util3.AppUtils

data class GiftDisplayText(
    val title: String = AppUtils.unscramble(""),
    val subtitle: String = AppUtils.unscramble(""),
    val label: String = AppUtils.unscramble(""),
    val hint: String = AppUtils.unscramble(""),
    val footer: String = AppUtils.unscramble("")
)
