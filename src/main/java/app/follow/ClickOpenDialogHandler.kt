/*
 * Click handler that, while the fragment is still attached to an activity, opens WebPayActivity on
 * its KEY_PAGE page and then reports a place event with the current user type.
 */
package app.follow

import android.view.View
import app.data.UserSession
import app.events4.EventReporter
import app.main.home.ui.entry.WebPayActivity
import app.util3.StringDecoder

class ClickOpenDialogHandler(private val fragment: FollowTabFragment) : (View) -> Unit {

    override fun invoke(button: View) {

        var inst = fragment.activity
        // A detached fragment has no activity, so the click then does nothing: no launch and no
        // event.
        if (inst != null) {
            with(inst) {
                WebPayActivity.Launcher.start(this, WebPayActivity.KEY_PAGE, false)
                EventReporter.reportPlaceEvent(StringDecoder.decode("clcki"), UserSession.getUserType(), StringDecoder.decode("p_aiytltrs"))
            }
        }
    }
}
