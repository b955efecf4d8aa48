/*
 * Turns a reward item into a callback that takes a nullable GameInfo2: when called, it copies the
 * reward's attached game into a GameInfo and asks the game room panel to join that game.
 */
package app.live.game

import app.game.GameInfo2
import app.reward.RewardItem
import com.normetra.app.live.lib_commons.model.live.GameInfo

class GameInfoLauncher(val rewardItem: RewardItem, val gameRoomPanel: GameRoomPanel) : (GameInfo2?) -> Unit {
    /**
     * The argument is ignored. The game comes from rewardItem.game_info, and a null game means
     * nothing is joined.
     */
    override fun invoke(it: GameInfo2?) {
        val game = rewardItem.game_info
        if (game != null) {
            val id = game.id
            val icon = game.icon
            val name = game.name
            // GameInfo takes the game type as its raw value, so the type's value is passed and not
            // the type itself.
            val typeValue = game.type.value
            val displayMode = game.display_mode
            val safeRatio = game.display_ratio
            val info = GameInfo(
                gameId = id,
                gameName = name,
                gameCoverUrl = icon,
                type = typeValue,
                displayMode = displayMode,
                ratio = safeRatio
            )
            gameRoomPanel.joinGame(info)
        }
    }
}
