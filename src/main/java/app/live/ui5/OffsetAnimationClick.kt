/*
 * Click handler that shifts the host's overlay sideways by a fixed offset, opens the invitation
 * dialog on the host activity, then reports an analytics event.
 */
package app.live.ui5

import app.events4.EventReporter
import app.live.ui3.InvitationDialogFragment
import app.util3.AppUtils

class OffsetAnimationClick(private val host: LiveRoomChatFragment, private val offsetX: Float) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // If the overlay is absent, nothing moves, but the dialog still opens and the report is
        // still sent.
        host.overlayView?.translationX = offsetX
        InvitationDialogFragment.Launcher.show(host.hostActivity, AppUtils.unscramble("branen"))
        EventReporter.reportTransferDefaults(
            AppUtils.unscramble("enlt_ncakcreic"),
            null,
            null,
            null,
            14
        )
    }
}
