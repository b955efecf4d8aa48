/*
 * Ignores the clicked view, opens WebPayActivity at its PAGE_URL from the checkout screen without
 * the false flag set, then reports a click event through EventReporter.
 */
package app.live.ui6

import app.main.home.ui.entry.WebPayActivity
import app.home.account.bind.ui.CoinCheckoutActivity
import app.events4.EventReporter
import app.util3.AppUtils
import android.view.View

class HelpClickHandler(val host: CoinCheckoutActivity) : (View) -> Unit {

    override fun invoke(ignored: View) {
        WebPayActivity.Launcher.start(host, WebPayActivity.PAGE_URL, false)
        EventReporter.reportRelease4Defaults(
            AppUtils.unscramble("clcki"),
            AppUtils.unscramble("help"),
            null,
            12
        )
    }
}
