package app.live.ui5

class HideComposeAction(private val owner: HourlyRankingDialog) : Function0<Unit> {
    override fun invoke() {
        // 4 is View.INVISIBLE; written only when not already invisible.
        owner.composeHost.takeIf { it.visibility != 4 }?.visibility = 4
    }
}
