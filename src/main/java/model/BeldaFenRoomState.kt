/*
 * Immutable room state combining the proto play type and play status with a name, start and end
 * times, and optional extra.
 */
package model

import app.live.proto.BeldaFenPlayStatus
import app.live.proto.BeldaFenPlayType
import app.util3.AppUtils

data class BeldaFenRoomState(
    val melraRa: BeldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE,
    val name: String = AppUtils.unscramble(""),
    val status: BeldaFenPlayStatus = BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_NONE,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val extra: Reading? = null
)
