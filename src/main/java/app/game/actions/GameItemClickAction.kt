package app.game.actions

import app.game.GameInfo2
import app.main.home.ui.entry.GameWebActivity
import app.util3.unscramble

class GameItemClickAction(private val owner: GameHomeFragment) : (GameInfo2?) -> Unit {
    override fun invoke(item: GameInfo2?) {
        // A null item ends the click before ranks are refreshed or the game page is opened.
        if (item == null) return
        val vm = owner.gameViewModel
        vm.refreshRanks(item.id)
        GameHomeFragment.effectView(item.id, "coetgyar".unscramble())
        GameWebActivity.start(
            owner.requireActivity(),
            item.url,
            item.type.value,
            item.name,
            item.id,
            "mmae_gy".unscramble(),
            item.showMinifyIcon,
        )
    }
}
