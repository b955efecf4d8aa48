/*
 * Handles a payment result made of a code and a message. It always dismisses the loading dialog.
 * For codes 4011 and 4012 it posts IllegalOrderMsg and finishes the activity; for any other code
 * it shows the message as an error toast, unless the message is null or empty.
 */
package app.live.ui6

import app.home.account.bind.ui.CoinCheckoutActivity
import app.events5.EventBus
import order.IllegalOrderMsg
import app.util3.ToastUtils

class PayResultHandler(private val payActivity: CoinCheckoutActivity) :
    Function1<Pair<Int, String?>, Unit> {
    override fun invoke(result: Pair<Int, String?>) {
        with(payActivity) {
            loadingDialog.dismiss()
            when (result.first) {
                4011, 4012 -> {
                    EventBus.post(IllegalOrderMsg())
                    finish()
                }

                else -> {
                    if (!result.second.isNullOrEmpty()) {
                        ToastUtils.showError(result.second.orEmpty())
                    }
                }
            }
        }
    }
}
