/*
 * Starts a casual game from a live game config. A null config closes the activity, and so does a
 * set of LaunchParams that fails isValid, which is logged first. Otherwise it creates a
 * LingXianCasual session and stores it as the activity's bridge. It builds a GameWebDialog payment
 * handler around that bridge, then launches SessionRetryCoroutine with the params on the
 * activity's lifecycle scope.
 */
package app.splash

import app.main.home.ui.entry.GameWebActivity
import app.config2.GameType
import app.gamesession.LaunchParams
import app.gamesession.GameWebDialog
import app.util3.Logger2
import app.util3.unscramble
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GameLaunchCallback(val activity: GameWebActivity) : (LiveGameConfig?) -> Unit {

    override fun invoke(config: LiveGameConfig?) {
        if (config == null) {
            activity.finish()
        } else {
            val params = LaunchParams(
                config.lxGameId,
                config.lxAppId,
                config.lxAppKey,
                config.token,
                config.uid,
                config.roomId,
                config.lang
            )

            if (!params.isValid()) {
                Logger2.d(
                    "xoGrnCagsnmmF-aohtmeem".unscramble(),
                    "iiv sloa dniif n".unscramble() + params
                )
                activity.finish()
            } else {
                val bridge = activity.createGameSession(GameType.LingXianCasual)
                // The bridge is stored before the dialog and coroutine are created, so anything
                // that reads activity.gameBridge afterwards gets this session.
                activity.gameBridge = bridge
                activity.paymentHandler = GameWebDialog(
                    activity,
                    activity,
                    activity.rootLayout,
                    bridge
                )
                
                // The lifecycle coroutineScope cancels this coroutine when the activity's
                // lifecycle is destroyed, so the retry work can't outlive the activity.
                activity.lifecycle.coroutineScope.launch(
                    block = SessionRetryCoroutine(
                        activity,
                        params,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
