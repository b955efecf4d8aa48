package app.live.gift2

import android.view.View

/**
 * The close button of LiveUtilPanel2's manager list: dismisses the panel dialog at once, as
 * DismissOnAnimEndListener does when the shadow's slide ends.
 */
internal class AfterCallActionFollowData2(private val host: LiveUtilPanel2) : (View) -> Unit {
    override fun invoke(view: View) {
        host.liveDialog?.dismiss()
    }
}
