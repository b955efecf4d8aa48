/*
 * Room state made of an active flag, a title and an optional RoomDetail, and inactive by default.
 */
package app.room.model

import app.util3.AppUtils

data class RoomState(
    val active: Boolean = false,
    val title: String = AppUtils.unscramble(""),
    val detail: RoomDetail? = null,
)
