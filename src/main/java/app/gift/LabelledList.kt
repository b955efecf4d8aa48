/*
 * A titled, subtitled list of strings whose items default to empty.
 */
package app.gift

import app.util3.AppUtils

data class LabelledList(
    val title: String = AppUtils.unscramble(""),
    val subtitle: String = AppUtils.unscramble(""),
    val items: List<String> = emptyList()
)
