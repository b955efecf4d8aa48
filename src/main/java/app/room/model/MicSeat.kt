/*
 * Record for one mic seat holding its id, user name, score and avatar, with zero and unscrambled
 * defaults.
 */
package app.room.model

import app.util3.AppUtils

data class MicSeat(
    val seatId: Long = 0L,
    val userName: String = AppUtils.unscramble(""),
    val score: Long = 0L,
    val avatar: String = AppUtils.unscramble(""),
)
