/*
 * Works as a callback for a possibly null LiveGameConfig. When a config arrives, it posts a
 * GameLaunchConfig with the constructor's GameInfo and that config to the EventBus. A null config
 * is ignored.
 */
package app.live.gift2

import app.events5.EventBus
import app.live.GameLaunchConfig
import app.live.audit.DetailResponse
import app.util3.unscramble
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig

class GameConfigHandler(private val owner: DetailResponse, private val gameInfo: GameInfo) :
    (LiveGameConfig?) -> Unit {
    override fun invoke(config: LiveGameConfig?) {
        config?.run {
            EventBus.post(GameLaunchConfig(gameInfo, this, unscramble("branen"), false, 8))
        }
    }
}
