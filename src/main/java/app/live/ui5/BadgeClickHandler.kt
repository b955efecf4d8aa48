package app.live.ui5

import android.view.View
import app.ui2.ViewHelper
import report.EventReporter

internal class BadgeClickHandler(private val owner: HourlyRankingDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // Hides the close button, then reports event 4203.
        ViewHelper.hide(owner.closeButton)
        EventReporter.report(4203, null)
    }
}
