/*
 * Reports a click event and then opens the web pay screen at its default entry. The event is sent
 * even when the fragment has no activity, in which case the screen is not opened.
 */
package app.live.feature

import app.analytics2.EventBuilder
import app.main.home.ui.entry.WebPayActivity
import app.log.Reporter
import app.util3.AppUtils
import com.normetra.app.live.tracking.EventParams

internal class CardPageOpenRef(private val receiver: MeFragment) : Function0<Unit> {
	override fun invoke() {
		val typeValue = AppUtils.unscramble("clcki")
		val paramValue = AppUtils.unscramble("b_esrenacten")
		val event = EventBuilder(AppUtils.unscramble("b_esrenacten"))
		EventParams.putTwoEntries("type", event, typeValue, "e_otncneaivt", paramValue)
		Reporter.Logs.report(event, false, 3)
		val activity = this.receiver.activity
		if (activity == null) {
			return
		}
		WebPayActivity.Launcher.start(
			activity, WebPayActivity.DEFAULT_ENTRY,
			false
		)
	}
}
