/*
 * Click callback that calls updateTabSelection(true) only while tabSecond is not GONE, so an
 * INVISIBLE tab still gets selected.
 */
package app.live.ui6

import android.view.View
import app.home.account.bind.ui.CoinCheckoutActivity

class PaymentPanelShower(private val payActivity: CoinCheckoutActivity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        with(payActivity) {
            if (tabSecond.visibility != View.GONE) {
                updateTabSelection(true)
            }
        }
    }
}
