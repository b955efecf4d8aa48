package app.live.pipdialog

import app.live.call.voice.LiveRoomActivity

/** The voice room's leave dialog, shown when picture-in-picture can't take over: confirming closes the room. */
class ConfirmCallback(private val activity: LiveRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.closeRoom()
    }
}
