/*
 * Ignores the clicked view and tells the checkout activity to report payment success and finish.
 */
package app.live.ui6

import android.view.View
import app.home.account.bind.ui.CoinCheckoutActivity

class RefreshAction(val host: CoinCheckoutActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        host.reportPaySuccessAndFinish()
    }
}
