/*
 * Loads the VIP card, then on the main thread applies it if non-null and, even when null, asks the
 * view model to load payment products.
 */
package app.live.room

import app.upload2.PayRepository
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.VipCardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VipCardFetcher(activity: VipCardActivity) {
	val card = PayRepository.getVipCard()
	withContext(Dispatchers.Main){
		if (card != null) {
			VipCardActivity.applyCardModel(activity, card, true)
		}
		activity.viewModel.loadPaymentProducts(AppUtils.decode(""))
	}
}
