/*
 * Opens the live search screen from the follow tab and then reports a search event with the
 * session's user type; nothing happens if the fragment has no activity.
 */
package app.follow

import android.content.Intent
import android.view.View
import app.events4.EventReporter
import app.home.module.page.search.LiveSearchActivity
import app.data.UserSession
import app.util3.AppUtils

internal class OpenActivityClick(
	private val fragment: FollowTabFragment,
) : Function1<View, Unit> {
	override fun invoke(view: View) {
		val activity = fragment.activity ?: return
		activity.startActivity(Intent(activity, LiveSearchActivity::class.java))
		EventReporter.reportSearchEmpty(
			AppUtils.unscramble("clcki"),
			UserSession.getUserType()
		)
	}
}
