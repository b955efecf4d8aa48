/*
 * Holds profile text fields and a numeric size; string defaults come from AppUtils.unscramble, and
 * size defaults to zero.
 */
package app.model

import app.util3.AppUtils

data class ProfileDetails(
    val name: String = AppUtils.unscramble(""),
    val summary: String = AppUtils.unscramble(""),
    val note: String = AppUtils.unscramble(""),
    val link: String = AppUtils.unscramble(""),
    val size: Long = 0,
    val code: String = AppUtils.unscramble(""),
)
