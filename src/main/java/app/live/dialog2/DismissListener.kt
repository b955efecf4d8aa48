package app.live.dialog2

import android.content.DialogInterface

/** Stops tracking an invite dialog once it is dismissed, so the panel dismisses only open ones. */
class DismissListener(private val panel: RoomInvitePanel) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        panel.dialogs.remove(dialog)
    }
}
