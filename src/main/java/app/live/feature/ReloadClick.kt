/*
 * Opens the fragment's recharge dialog when the view is tapped.
 */
package app.live.feature

import android.view.View

internal class ReloadClick(
	private val f: MeFragment
) : Function1<View, Unit> {
	override fun invoke(view: View) {
		f.openRechargeDialog()
	}
}
