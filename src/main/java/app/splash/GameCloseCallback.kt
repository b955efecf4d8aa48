package app.splash

import app.main.home.ui.entry.GameWebActivity
import app.banner.BannerLoadResult

class GameCloseCallback(val activity: GameWebActivity) : (BannerLoadResult) -> Unit {

    /**
     * Closes the activity for every result. The result itself is ignored.
     */
    override fun invoke(result: BannerLoadResult) {
        activity.finish()
    }
}
