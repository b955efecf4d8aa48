package app.live.audit

import android.view.View
import app.config2.CallEnums
import app.events4.EventReporter
import app.main.home.ui.entry.WebPayActivity
import app.util3.StringDecoder2

class ShowDialogOnClick(private val host: LiveWallFragment) : (View) -> Unit {
    /**
     * Opens the WebPayActivity page and reports the current tab name. Does nothing when the
     * fragment is detached.
     */
    override fun invoke(it: View) {
        host.activity?.let { activity ->
            WebPayActivity.Launcher.start(activity, WebPayActivity.pageKey, false)
            EventReporter.reportPlaceEvent(StringDecoder2.decode("clcki"), CallEnums.getUserType(), host.currentTabName)
        }
    }
}
