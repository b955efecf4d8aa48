/*
 * Hides the owner dialog's closeButton, then posts event 4203 with a null payload; the passed view
 * is ignored.
 */
package app.live.ui5

import android.view.View
import app.ui2.ViewHelper
import com.normetra.app.live.diagnostics.MessageFilter

internal class BadgeClickHandler(private val owner: HourlyRankingDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewHelper.hide(owner.closeButton)
        MessageFilter.postEvent(4203, null)
    }
}
