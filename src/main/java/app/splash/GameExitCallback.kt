package app.splash

import app.main.home.ui.entry.GameWebActivity
import app.dispatch4.BannerHost

class GameExitCallback(val activity: GameWebActivity) : (BannerHost) -> Unit {

    override fun invoke(host: BannerHost) {
        val bridge = activity.gameBridge
        // Finishes at once unless a bridge exists and is dragging. In that case the bridge
        // decides.
        if (bridge == null || !bridge.dragging) {
            activity.finish()
        } else {
            bridge.finishIfNeeded()
        }
    }
}
