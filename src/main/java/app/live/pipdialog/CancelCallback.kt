package app.live.pipdialog

import app.util3.Logger2

/** The voice room's leave dialog, cancelled: the room stays open, and the choice is logged. */
object CancelCallback : () -> Unit {
    override fun invoke() {
        Logger2.d(CancelCallback::class.java.simpleName, CancelCallback::class.java.simpleName)
    }
}
