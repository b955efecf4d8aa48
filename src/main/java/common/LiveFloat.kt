package common

import app.live.room3.FloatRoomState
import app.live.support.LiveRoomService
import app.live.support.RoomSession

/**
 * The live room in the float window: the current room while the float-window room task runs
 * (FloatRoomState), else null.
 */
object LiveFloat {
    @JvmStatic
    fun current(): RoomSession? = if (FloatRoomState.isActive) LiveRoomService.currentRoom else null
}
