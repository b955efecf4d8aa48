package app.live.ui6

import app.home.account.bind.ui.CoinCheckoutActivity

/**
 * The confirm button of the checkout's leave dialog (CoinCheckoutActivity.showPayConfirm, shown on
 * back or close): like the expiring-coupon dialog's callback beside it, it reports the page's close
 * and finishes the screen.
 */
class ConfirmPayAction(private val host: CoinCheckoutActivity) : () -> Unit {
    override fun invoke() {
        host.reportPaySuccessAndFinish()
    }
}
