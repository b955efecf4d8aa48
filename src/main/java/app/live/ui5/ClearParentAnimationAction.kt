/*
 * Handles a network failure for an hour-rank fragment: it stops the close-button animation when
 * the parent is an hourly ranking dialog, then logs the error.
 */
package app.live.ui5

import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils
import app.util3.Logger2

class ClearParentAnimationAction(val owner: HourRankFragment) : (NetException) -> Unit {
	override fun invoke(value: NetException) {
		val result = value

		val parentFragment = owner.parentFragment
		// Any other parent gets only the log entry.
		if (parentFragment is HourlyRankingDialog) {
			parentFragment.closeButton?.clearAnimation()
		}
		Logger2.e(
			AppUtils.unscramble("RontmoRseHLguFoimakartrn"),
			AppUtils.unscramble("rstrqdrua aee t reo") + result.toString()
		)
	}
}
