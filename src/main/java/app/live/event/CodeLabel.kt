/*
 * Pairs an integer code, default 0, with an optional label.
 */
package app.live.event

import app.util3.AppUtils

data class CodeLabel(
    val code: Int = 0,
    val label: String? = AppUtils.unscramble(""),
)
