/*
 * Empties the shared user cache and passes the now empty list to any registered user-list
 * callback. It then opens the tabs screen with 0 under the extra key, if the fragment still has an
 * activity.
 */
package app.live.feature

import android.content.Intent
import android.view.View
import app.chat.msg.CacheStore
import app.home.live.ui.pages.tabs.TabsActivity
import app.util3.AppUtils

internal class OpenFirstTabClick(
	private val fragment: MeFragment
) : Function1<View, Unit> {
	override fun invoke(view: View) {
		val activity = fragment.activity ?: return
		val sharedList = CacheStore.users
		sharedList.clear()
		CacheStore.userListCallback?.onUsers(sharedList)
		activity.startActivity(
			Intent(
				activity,
				TabsActivity::class.java
			).also {
				it.putExtra(AppUtils.unscramble("inexd"), 0)
			}
		)
	}
}
