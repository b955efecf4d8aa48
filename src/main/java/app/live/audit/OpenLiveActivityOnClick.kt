/*
 * Click handler that opens LiveSearchActivity from the host fragment's activity and reports a
 * click with the user type; it does nothing while the fragment has no activity.
 */
package app.live.audit

import android.content.Intent
import android.view.View
import app.data.UserSession
import app.events4.EventReporter
import app.home.module.page.search.LiveSearchActivity
import app.util3.StringDecoder2

class OpenLiveActivityOnClick(private val host: LiveWallFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        host.activity?.let { activity ->
            activity.startActivity(Intent(activity, LiveSearchActivity::class.java))
            EventReporter.reportSearchEmpty(StringDecoder2.decode("clcki"), UserSession.getUserType())
        }
    }
}
