package app.live.ui6

import app.home.account.bind.ui.CoinCheckoutActivity

class RefreshAction(val host: CoinCheckoutActivity) : () -> Unit {

    override fun invoke() {
        // Every invocation reports pay success and finishes the host activity.
        host.reportPaySuccessAndFinish()
    }
}
