package app.live.game

import app.game.GameInfo2
import app.reward.RewardItem
import com.normetra.app.live.lib_commons.model.live.GameInfo

class GameInfoLauncher(val rewardItem: RewardItem, val gameRoomPanel: GameRoomPanel) : (GameInfo2?) -> Unit {
    /**
     * The argument is ignored. The game comes from rewardItem.currentGame(), and a null game means
     * nothing is joined.
     */
    override fun invoke(it: GameInfo2?) {
        val game = rewardItem.currentGame()
        if (game != null) {
            val id = game.id
            val icon = game.icon
            val name = game.name
            val typeValue = game.type.value
            val displayMode = game.displayMode
            val safeRatio = game.safeRatio
            // Only these six fields are copied. All other GameInfo fields keep their defaults.
            val info = GameInfo(
                gameId = id,
                gameName = name,
                gameIcon = icon,
                gameMode = typeValue,
                displayMode = displayMode,
                safeRatio = safeRatio
            )
            gameRoomPanel.joinGame(info)
        }
    }
}
