/*
 * Callback given to TraderListAdapter; on the "go_live" action it dismisses the sheet, finishes
 * the host activity and posts a GoLiveEvent.
 */
package app.live.order

import app.events5.EventBus
import app.live.content.GoLiveEvent

class GoLiveDismissHandler(private val dialog: TraderListDialogFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        // A null or any other string does nothing.
        if ((p1 as String?) == "go_live") {
            dialog.dismissAllowingStateLoss()
            dialog.activity?.finish()
            EventBus.post(GoLiveEvent())
        }
    }
}
