package app.live.game

import app.game.GameInfo2
import app.reward.RewardItem
import com.normetra.app.live.lib_commons.model.live.GameInfo

/**
 * The confirm action of the reward dialog in the game room: the game that the reward carries is
 * joined in the room's game panel, as a game picked from the room's list is.
 */
class GroupMemberInfo(
    private val reward: RewardItem,
    private val panel: GameRoomPanel,
) : (GameInfo2) -> Unit {
    override fun invoke(game: GameInfo2) {
        panel.joinGame(
            GameInfo(
                gameId = game.id,
                gameCoverUrl = game.icon,
                gameName = game.name,
                gameUrl = game.url,
                selected = game.selected,
                themeBgUrl = game.theme_bg_url,
                partyThemeUrl = game.party_theme_url,
                type = game.type.value,
                displayMode = game.display_mode,
                ratio = game.display_ratio,
                startLiveIcon = game.start_live_icon,
                showMinifyIcon = game.show_minify_icon,
            )
        )
    }
}
