/*
 * Handles a back press for GameWebActivity: it finishes when there is no bridge or the bridge
 * isn't dragging, and otherwise calls finishIfNeeded.
 */
package app.splash

import app.main.home.ui.entry.GameWebActivity
import androidx.activity.OnBackPressedCallback

class GameExitCallback(val activity: GameWebActivity) : (OnBackPressedCallback) -> Unit {

    override fun invoke(host: OnBackPressedCallback) {
        val bridge = activity.gameBridge
        if (bridge == null || !bridge.dragging) {
            activity.finish()
        } else {
            bridge.finishIfNeeded()
        }
    }
}
