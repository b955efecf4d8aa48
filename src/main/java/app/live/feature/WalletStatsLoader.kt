/*
 * Fetches call info and, only on success, fills the fragment's wallet views on the main
 * dispatcher. One flag, set when either gem amount is non-zero, decides which of the free-call
 * text or icon shows and whether the dash label shows. The card type then picks one of two sets of
 * label texts and panel backgrounds. Finally, the card type is kept on the fragment and written to
 * the key-value store.
 */
package app.live.feature

import app.call.source.CallInfoSourceHolder
import app.live.model.Success
import app.storage.KvStore
import app.storage.setVisible as setVisibleIfTrue
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import com.normetra.app.live.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletStatsLoader(
	private val fragment: MeFragment,
) {

	suspend fun load() {
		val callInfoSource = CallInfoSourceHolder.instance.value
		val result = callInfoSource.fetchCallInfo()
		if (result !is Success) return

		val info = result.value
		withContext(Dispatchers.Main) {
			// For example, claimed 0 and unclaimed 5 gives true, so the icon shows while the
			// free-call text and dash label hide; only both being zero gives false.
			val showFreeCall = !(info.claimedGemsAmount == 0L && info.unclaimedGemsAmount == 0L)
			val freeCallText = fragment.statView2.value
			freeCallText?.setVisibleIfTrue(!showFreeCall)
			val freeCallIcon = fragment.freeCallIcon.value
			freeCallIcon?.setVisibleIfTrue(showFreeCall)

			val claimed = fragment.statView3.value
			claimed?.setText(info.claimedGemsAmount.toString())

			val unclaimed = fragment.dashText.value
			unclaimed?.setText(info.unclaimedGemsAmount.toString())

			fragment.dashLabel.value?.setVisibleIfTrue(!showFreeCall)

			// Only this exact card type string selects the first set of texts and background; any
			// other value falls to the else branch.
			val newUserWeeklyCard = info.defaultCardType == "new_user_weekly_card"
			if (newUserWeeklyCard) {
				fragment.dashLabel.value?.text =
					StatusViewUtils.getString2(R.string.tvc)
				fragment.statView2.value?.text =
					StatusViewUtils.getString2(R.string.s7z)
				fragment.dashPanel.value
					?.setBackgroundResource(R.drawable.hv5)
				fragment.statView.value?.text =
					if (!showFreeCall) {
						StatusViewUtils.getString2(R.string.s3z)
					} else {
						StatusViewUtils.getString2(R.string.t1f)
					}
			} else {
				fragment.dashLabel.value?.text =
					StatusViewUtils.getString2(R.string.nzh)
				fragment.statView2.value?.text =
					StatusViewUtils.getString2(R.string.s7w)
				fragment.dashPanel.value
					?.setBackgroundResource(R.drawable.hxx)
				fragment.statView.value?.text =
					if (!showFreeCall) {
						StatusViewUtils.getString2(R.string.s3z)
					} else {
						StatusViewUtils.getString2(R.string.s77)
					}
			}
			fragment.pendingPayType = info.defaultCardType
			KvStore.putValue(info.defaultCardType, AppUtils.unscramble("vaetidub__clraaft_dp"))
		}
	}
}
