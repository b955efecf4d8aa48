/*
 * Passes a non-null game config, together with the handler's game info, to the host panel's
 * showGame. A null config is ignored.
 */
package app.live.game

import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig
import app.util3.AppUtils

class GameConfigHandler(val host: GamePanelFragment, val gameInfo: GameInfo) : Function1<LiveGameConfig?, Unit> {
    override fun invoke(it: LiveGameConfig?) {
        it?.let {
            host.showGame(gameInfo, it,
                AppUtils.unscramble("gcai_elkmc"))
        }
    }

}
