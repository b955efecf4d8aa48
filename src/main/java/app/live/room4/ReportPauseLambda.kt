/*
 * While the overlay's alpha differs from dimAlpha, reports an analytics event with the room type
 * ("-1" without room params), role, source flag and room id, then calls the adapter's
 * moveSelection with true.
 */
package app.live.room4

import app.events4.EventReporter
import app.live.dispatch.RoomUtils
import app.util3.AppUtils

class ReportPauseLambda(private val presenter: LiveMusicPanel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Only acts while the view is not dimmed
        if (presenter.overlayView?.alpha != presenter.dimAlpha) {
            EventReporter.reportPlatformEvent(
                AppUtils.unscramble("nsxgne_ot"),
                presenter.roomParams?.roomType?.toString() ?: "-1",
                presenter.roleLabel,
                presenter.adapter.sourceFlag,
                presenter.roomParams?.let { RoomUtils.roomIdText(it) } ?: AppUtils.unscramble("")
            )
            presenter.adapter.moveSelection(true)
        }
    }
}
