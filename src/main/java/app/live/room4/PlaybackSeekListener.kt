package app.live.room4

import android.widget.SeekBar
import app.events4.EventReporter
import app.live.dispatch.RoomUtils
import app.util3.AppUtils

class PlaybackSeekListener(private val presenter: LiveMusicPanel) : SeekBar.OnSeekBarChangeListener {
    /**
     * Only the released position is applied; intermediate moves do nothing.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Guard clause: Return early if seekBar is null or if the view is dimmed
        val bar = seekBar ?: return
        // Exact float equality, so the view is only treated as dimmed when alpha is set to exactly
        // dimAlpha.
        if (presenter.overlayView?.alpha == presenter.dimAlpha) return

        // Apply the volume change based on the SeekBar slider position
        presenter.updateMixingVolume(bar.progress)

        // Report the user interaction to the analytics service
        EventReporter.reportPlatformEvent(
            AppUtils.unscramble("veuujmtdasl_o"),
            presenter.roomParams?.roomType?.toString() ?: "-1",
            presenter.roleLabel,
            presenter.adapter.sourceFlag,
            presenter.roomParams?.let { RoomUtils.roomIdText(it) } ?: AppUtils.unscramble("")
        )
    }
}
