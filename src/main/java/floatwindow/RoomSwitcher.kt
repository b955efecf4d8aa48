package floatwindow

import app.live.room3.PipTask

/** Holds the float-window room task that RoomStarter.start3 last started (none before). */
object RoomSwitcher {
    @JvmField
    var currentTask: PipTask? = null
}
