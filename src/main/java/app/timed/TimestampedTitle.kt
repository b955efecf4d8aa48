/*
 * A title with a timestamp that defaults to 0; only pinned can change after creation.
 */
package app.timed

import app.util3.AppUtils

data class TimestampedTitle(
    val time: Long = 0L, val title: String = AppUtils.unscramble(""), var pinned: Boolean = false
)
