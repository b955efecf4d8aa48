/*
 * Wraps a single nickname string so that RoomSnapshot can hold it as null.
 */
package app.room.model

import app.util3.AppUtils

data class Nickname(
    val value: String = AppUtils.unscramble(""),
)
