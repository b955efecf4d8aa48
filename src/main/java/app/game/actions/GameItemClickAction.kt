package app.game.actions

import android.view.View
import app.game.GameInfo2
import app.main.home.ui.entry.GameWebActivity
import app.upload2.CountdownCallback
import app.util3.unscramble

class GameItemClickAction(private val owner: GameTabFragment) : (GameInfo2?) -> Unit, View.OnClickListener {
    /** The click of the top area that shows the first function entrance (GameTabFragment's entranceLayout). */
    constructor(entranceView: View, owner: GameTabFragment) : this(owner)

    /**
     * Opens the function entrance that the top area shows, by its deep link or, without one, its
     * web page, as the entrance bubble opens its own (GuideBubbleClickListener). With none nothing opens.
     */
    override fun onClick(view: View?) {
        val entrance = owner.topEntrance ?: return
        val link = entrance.deeplink.ifEmpty { entrance.webUrl }
        if (link.isEmpty()) return
        CountdownCallback.start(owner.requireActivity(), link)
    }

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
