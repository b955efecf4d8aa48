/*
 * On a click, passes the fragment's guideName to CountdownCallback.start with its activity.
 */
package app.game.actions

import android.view.View
import app.upload2.CountdownCallback

class OpenLinkAction(private val owner: GameTabFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        CountdownCallback.start(owner.requireActivity(), owner.guideName)
    }
}
