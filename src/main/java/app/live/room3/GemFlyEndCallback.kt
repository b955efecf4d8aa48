package app.live.room3

import android.view.View

/**
 * Ends GameGemPanel's gem flight: the flying gem image is hidden again, and a flight that started
 * at the entry (the daily first show) opens the gem dialog as the day's check (dayCheck true).
 * played is false when the flight never ran (invalid coordinates); the dialog still opens then.
 */
class GemFlyEndCallback(private val panel: GameGemPanel) : (Boolean) -> Unit {

    override fun invoke(played: Boolean) {
        panel.gemBoxAnimView?.gemImage?.visibility = View.GONE
        if (panel.flyFromEntry) {
            panel.showGemDialog(true)
        }
    }
}
