package app.live.room3

import floatwindow.RoomSwitcher

/** Whether the float-window room task that LivePipView.RoomStarter.start3 last started is running. */
object FloatRoomState {
    @JvmStatic
    val isActive: Boolean
        get() = RoomSwitcher.currentTask?.enabled == true
}
