/*
 * Click listener for CoinRechargeDialog: when its activity is still valid it opens WebPayActivity
 * with PAGE_TYPE, sets EventBus.ready to false and reports a click analytics event; otherwise it
 * only logs.
 */
package app.live.recharge

import android.view.View
import app.analytics2.EventBuilder
import app.call.state.EventBus
import app.main.home.ui.entry.WebPayActivity
import app.log.Reporter
import app.storage.ActivityUtils
import app.util3.AppUtils
import app.util3.Logger2

class PayButtonHandler(private val fragment: CoinRechargeDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        Logger2.log(AppUtils.unscramble("PatgynearmF"),AppUtils.unscramble("g  otenbaomu olidd"))
        if (!ActivityUtils.isInvalidActivity(fragment.activity)) {
            WebPayActivity.Launcher.start(fragment.requireActivity(), WebPayActivity.PAGE_TYPE)
            // Nothing in this handler sets it back to true.
            EventBus.ready = false
            val event = EventBuilder(AppUtils.unscramble("pale_bmg_pg_yaeesu"))
            event.putParam(AppUtils.unscramble("e_otncneaivt"),AppUtils.unscramble("clcki"))
            Reporter.report(event)
        }
    }
}
