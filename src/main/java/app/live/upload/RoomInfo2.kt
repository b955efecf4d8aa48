/*
 * Holds a room's stream id and two connection strings that default through AppUtils.unscramble.
 */
package app.live.upload

import app.util3.AppUtils

data class RoomInfo2(
    val streamId: Int = 1,
    val endpoint: String = AppUtils.unscramble(""),
    val apiKey: String = AppUtils.unscramble(""),
)
