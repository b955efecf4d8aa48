/*
 * Holds one nullable string whose default value is AppUtils.unscramble applied to an empty input.
 */
package app.call.state

import app.util3.AppUtils

data class NameValue(
    val value: String? = AppUtils.unscramble(""),
)
