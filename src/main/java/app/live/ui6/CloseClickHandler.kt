/*
 * Click callback for the checkout screen: it calls updateTabSelection(false) on the activity, then
 * reports a release event with two decoded arguments.
 */
package app.live.ui6

import android.view.View
import app.home.account.bind.ui.CoinCheckoutActivity
import app.events4.EventReporter
import util.StringCodec

class CloseClickHandler(private val payActivity: CoinCheckoutActivity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        with(payActivity) {
            updateTabSelection(false)
            EventReporter.reportRelease(
                StringCodec.decode("clcki"),
                StringCodec.decode("rleslree"),
            )
        }
    }
}
