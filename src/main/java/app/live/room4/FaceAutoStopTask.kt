package app.live.room4

import app.storage.UiUtils

/**
 * FaceCountdownPresenter's auto-stop (startAutoStop posts it after countdownSeconds; a face event or
 * a pause takes it back): no face was seen that long, so the visible countdown starts, and its tick
 * asks to end the live at 0. kind is the runnable's case number (13 here).
 */
class FaceAutoStopTask(private val presenter: FaceCountdownPresenter, private val kind: Int) : Runnable {
    override fun run() {
        UiUtils.setVisibleIfTrue(presenter.countdownContainer, true)
        presenter.updateCountdown()
    }
}
