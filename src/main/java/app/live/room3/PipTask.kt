package app.live.room3

/**
 * The float-window (picture-in-picture) room task that LivePipView.RoomStarter.start3 makes current
 * in floatwindow.RoomSwitcher when a room moves to the float window: its name and whether it runs.
 */
class PipTask(val name: String) {
    var enabled = false
}
