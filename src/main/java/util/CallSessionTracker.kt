package util

/** Whether a private-room call session is open: the room enters it when shown and exits it when closed. */
object CallSessionTracker {
    var active: Boolean = false
        private set

    fun enter() {
        active = true
    }

    fun exit() {
        active = false
    }
}
