package app.splash

import app.main.home.ui.entry.GameWebActivity
import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

class GameCloseCallback(val activity: GameWebActivity) : (BannerLoadResult) -> Unit {

    /**
     * Closes the activity for every result. The result itself is ignored.
     */
    override fun invoke(result: BannerLoadResult) {
        activity.finish()
    }
}
