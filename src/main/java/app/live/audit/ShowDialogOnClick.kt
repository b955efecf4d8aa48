/*
 * Click handler that launches WebPayActivity with its page key and reports a click carrying the
 * user type and the host's currentTabName; it does nothing while the host has no activity.
 */
package app.live.audit

import android.view.View
import app.data.UserSession
import app.events4.EventReporter
import app.main.home.ui.entry.WebPayActivity
import app.util3.StringDecoder2

class ShowDialogOnClick(private val host: LiveWallFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        host.activity?.let { activity ->
            WebPayActivity.Launcher.start(activity, WebPayActivity.KEY_PAGE, false)
            EventReporter.reportPlaceEvent(StringDecoder2.decode("clcki"), UserSession.getUserType(), host.currentTabName)
        }
    }
}
