/*
 * Opens the tabs screen with 1 under the same extra key the first-tab click uses, but leaves the
 * shared user cache untouched.
 */
package app.live.feature

import android.content.Intent
import android.view.View
import app.home.live.ui.pages.tabs.TabsActivity
import app.util3.AppUtils

internal class OpenSecondTabClick(private val fragment: MeFragment) : Function1<View, Unit> {
	override fun invoke(view: View) {
		val activity = fragment.activity ?: return
		activity.startActivity(
			Intent(
				activity,
				TabsActivity::class.java
			).also {
				it.putExtra(
					AppUtils.unscramble("inexd"), 1
				)
			}
		)
	}
}
