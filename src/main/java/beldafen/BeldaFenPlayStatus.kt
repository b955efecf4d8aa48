/*
 * Immutable play status with enabled and active flags, title, description, and start and end
 * times.
 */
package beldafen

import app.util3.AppUtils

data class BeldaFenPlayStatus(
    @JvmField val enabled: Boolean = false,
    val title: String = AppUtils.unscramble(""),
    @JvmField val description: String = AppUtils.unscramble(""),
    val startTime: Long = 0L,
    @JvmField val active: Boolean = false,
    val endTime: Long = 0L
)
