/*
 * Handles the live game config for GameWebActivity. A null config closes the activity. Otherwise
 * it creates a BaiShun session from config.appId, keeps it as the activity's bridge, hands it with
 * the config to adq, and then loads gameUrl into the WebView.
 */
package app.splash

import app.main.home.ui.entry.GameWebActivity
import app.config2.GameType
import app.util3.unscramble
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig

class GameConfigCallback(val activity: GameWebActivity) : (LiveGameConfig?) -> Unit {

    override fun invoke(config: LiveGameConfig?) {
        if (config == null) {
            activity.finish()
            return
        }

        // The bridge is assigned before adq and loadUrl, so both see it.
        activity.gameBridge = activity.createGameSession(
            GameType.BaiShun,
            config.appId
        )
        activity.adq(
            activity.gameBridge!!,
            "NegveritBdai".unscramble(),
            config
        )
        activity.webView?.loadUrl(activity.gameUrl)
    }
}
