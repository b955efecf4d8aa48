package app.live.ui5

import android.view.View

class HideComposeAction(private val owner: HourlyRankingDialog) : Function0<Unit> {
    override fun invoke() {
        // Written only when not already invisible.
        owner.composeHost.takeIf { it.visibility != View.INVISIBLE }?.visibility = View.INVISIBLE
    }
}
