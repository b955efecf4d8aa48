/*
 * Combines a level, rank and score with an optional Inventory and three text fields; the numbers
 * default to zero.
 */
package app.gift

import app.util3.AppUtils

data class UserInventoryInfo(
    val level: Int = 0,
    val inventory: Inventory? = null,
    val title: String = AppUtils.unscramble(""),
    val subtitle: String = AppUtils.unscramble(""),
    val description: String = AppUtils.unscramble(""),
    val rank: Int = 0,
    val score: Int = 0
)
