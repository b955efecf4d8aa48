/*
 * Holds a per-user timing record; only lastSeen is mutable, and every field has a default.
 */
package app.live.model

import app.util3.AppUtils

data class RoomTimer(
    val userId: Long = 0L,
    var lastSeen: Long = 0L,
    val expiresAt: Long = 0L,
    val active: Boolean = true,
    val label: String = AppUtils.unscramble("")
)
