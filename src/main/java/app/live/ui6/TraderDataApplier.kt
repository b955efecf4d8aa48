/*
 * Applies a trader lookup result to the checkout activity, but only while the activity is not
 * finishing. On success with a non-null model it stores the trader list. A non-empty discount text
 * also goes to the method adapter, which then refreshes. A failed or null result changes nothing.
 */
package app.live.ui6

import app.home.account.bind.ui.CoinCheckoutActivity
import com.normetra.app.live.lib_commons.model.TraderModel

class TraderDataApplier(private val payActivity: CoinCheckoutActivity) :
    Function2<Boolean, TraderModel?, Unit> {
    override fun invoke(
        statusOk: Boolean,
        traderList: TraderModel?,
    ) {
        with(payActivity) {
            if (!isFinishing) {
                if (statusOk && traderList != null) {
                    traderInfos = traderList.list
                    if (traderList.discount.isNotEmpty()) {
                        methodAdapter.discount = traderList.discount
                        methodAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
