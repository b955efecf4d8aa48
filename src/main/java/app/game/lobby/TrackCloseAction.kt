/*
 * Reports the close event through the owning PayResultDialog when invoked.
 */
package app.game.lobby

import app.util3.StringCodec

class TrackCloseAction(private val dialog: PayResultDialog) : () -> Unit {
    override fun invoke() {
        val eventName = StringCodec.decode("clseo")
        dialog.reportEvent(eventName)
    }
}
