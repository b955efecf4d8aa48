/*
 * Notice record with a timestamp, a message and an author, held as optional by RoomSnapshot.
 */
package app.room.model

import app.util3.AppUtils

data class Notice(
    val timestamp: Long = 0,
    val message: String = AppUtils.unscramble(""),
    val author: String = AppUtils.unscramble(""),
)
