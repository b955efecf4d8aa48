/*
 * On a click, opens WebPayActivity on its tabPage and reports a place event tagged with the
 * current user type.
 */
package app.game.actions

import android.view.View
import app.events4.EventReporter
import app.data.UserSession
import app.main.home.ui.entry.WebPayActivity
import app.util3.unscramble
import com.normetra.app.live.internal.fragment.game.GameTabFragment

class OpenDialogAction(private val owner: GameTabFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // With no activity attached, neither the screen opens nor the event is reported.
        owner.activity?.apply {
            WebPayActivity.Launcher.start(this, WebPayActivity.tabPage, false)
            EventReporter.reportPlaceEvent("clcki".unscramble(), UserSession.getUserType(), "glmtsa_ie".unscramble())
        }
    }
}
