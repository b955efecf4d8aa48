/*
 * Record for one ranked user, used by both the ranks list and the guests list in RoomDetail.
 */
package app.room.model

import app.util3.AppUtils

data class RankEntry(
    val uid: Long = 0L,
    val userName: String = AppUtils.unscramble(""),
    val avatar: String = AppUtils.unscramble(""),
    val amount: Long = 0L,
)
