/*
 * Reports a play-button analytics event chosen from the control view's tag, then always passes the
 * click on to LiveMusicPanel.handleButtonClick.
 */
package app.live.room4

import app.events4.EventReporter
import app.live.dispatch.RoomUtils
import app.util3.AppUtils

class ReportPlaybackLambda(private val presenter: LiveMusicPanel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // 1. Report the playback event based on the play button's tag
        val tag = presenter.controlView?.tag as? String
        if (tag.isNullOrEmpty()) {
            EventReporter.reportPlatformEvent(
                AppUtils.unscramble("c_llkcpyia"),
                presenter.roomParams?.roomType?.toString() ?: "-1",
                presenter.roleLabel,
                presenter.adapter.sourceFlag,
                presenter.roomParams?.let { RoomUtils.roomIdText(it) } ?: AppUtils.unscramble("")
            )
        } else {
            // Only the exact tag "play" selects the other event; any other non-empty tag reports
            // the same event as a null or empty tag.
            val eventName = if (tag == "play") AppUtils.unscramble("c_episulkac") else AppUtils.unscramble("c_llkcpyia")
            EventReporter.reportPlatformEvent(
                eventName,
                presenter.roomParams?.roomType?.toString() ?: "-1",
                presenter.roleLabel,
                presenter.adapter.sourceFlag,
                presenter.roomParams?.let { RoomUtils.roomIdText(it) } ?: AppUtils.unscramble("")
            )
        }

        // 2. Hand the click over to the panel
        LiveMusicPanel.handleButtonClick(presenter)
    }
}
