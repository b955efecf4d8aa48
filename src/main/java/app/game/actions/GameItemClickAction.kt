package app.game.actions

import app.game.GameInfo2
import app.main.home.ui.entry.GameWebActivity
import app.util3.unscramble

class GameItemClickAction(private val owner: GameTabFragment) : (GameInfo2?) -> Unit {
    override fun invoke(item: GameInfo2?) {
        // A null item ends the click before ranks are refreshed or the game page is opened.
        if (item == null) return
        val vm = owner.gameViewModel
        vm.refreshRanks(item.id)
        GameTabFragment.reportItemEvent(item.id, "coetgyar".unscramble())
        GameWebActivity.Launcher.start(
            owner.requireActivity(),
            item.url,
            item.type.value,
            item.name,
            item.id,
            "mmae_gy".unscramble(),
            item.show_minify_icon,
        )
    }
}
