/*
 * Reacts to a view callback by reporting a room platform event and marking the owner's adapter as
 * not showing, unless the overlay already sits at the dim alpha.
 */
package app.live.room4

import android.view.View
import app.events4.EventReporter
import app.live.dispatch.RoomUtils
import app.util3.AppUtils

class AlphaChangeHandler(
    private val owner: LiveMusicPanel
) : (View) -> Unit {
    override fun invoke(view: View) {
        // At the dim alpha nothing is reported and showing stays unchanged.
        if (owner.overlayView?.alpha == owner.dimAlpha) {
            return
        }
        EventReporter.reportPlatformEvent(
            AppUtils.unscramble("poovsig_sneur"),
            owner.roomParams?.roomType?.toString() ?: "-1",
            owner.getCurrentRoomLabel(),
            owner.getAdapter().from,
            owner.roomParams?.let { RoomUtils.roomIdText(it) }
                ?: AppUtils.unscramble("")
        )
        owner.getAdapter().showing = false
    }
}
