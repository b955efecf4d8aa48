package app.game.actions

import android.view.View
import app.upload2.CountdownCallback

/**
 * The click on the game tab's entrance bubble (kind 0, the only kind GameTabFragment passes): opens
 * the entrance that the last lobby response or recharge push named, by its deep link or, without
 * one, its web page, through the app's router. With no entrance nothing opens.
 */
class GuideBubbleClickListener(private val owner: GameTabFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 0) return
        val entrance = owner.pendingPopup?.entrance ?: return
        val link = entrance.deeplink.ifEmpty { entrance.webUrl }
        if (link.isEmpty()) return
        CountdownCallback.start(owner.requireActivity(), link)
    }
}
