/*
 * Dismisses the web dialog holder registered with the service locator, if one is registered, and
 * only while the fragment's activity is still valid.
 */
package app.live.feature

import android.view.View
import app.storage.ActivityUtils
import app.live.audit2.WebDialogHolder
import com.normetra.lib.ralratia.RalraTia

internal class RalraTiaDismissClick(
	val fragment: MeFragment
) : Function1<View, Unit> {
	override fun invoke(view: View) {
		val activity = fragment.activity
		if (ActivityUtils.isActivityInvalid(activity)) return
		val viewController = RalraTia.ServiceLocator.getService(WebDialogHolder::class.java)
		if (viewController != null) {
			fragment.requireActivity()
			viewController.dismiss()
		}
	}
}
