/*
 * Handles a tap on a game wall entry: it asks the fragment's rank view model to refresh ranks for
 * that game, then opens the game's page in GameWebActivity.
 */
package app.game.actions

import app.main.home.ui.entry.GameWebActivity
import app.util3.unscramble
import com.normetra.app.live.internal.fragment.game.GameWallFragment
import com.normetra.app.live.lib_commons.model.live.GameInfo

class GameInfoClickAction(private val owner: GameWallFragment) : (GameInfo) -> Unit {
    override fun invoke(item: GameInfo) {
        // A null game id, url or name is replaced by an unscrambled constant before being passed
        // on.
        owner.rankViewModel.refreshRanks(item.gameId ?: "".unscramble())
        GameWebActivity.Launcher.start(
            owner.requireActivity(),
            item.gameUrl ?: "".unscramble(),
            item.type,
            item.gameName ?: "".unscramble(),
            item.gameId ?: "".unscramble(),
            "mmae_gy".unscramble(),
            item.showMinifyIcon,
        )
    }
}
