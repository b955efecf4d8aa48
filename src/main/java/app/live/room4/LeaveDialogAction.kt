package app.live.room4

/**
 * The leave dialog's cancel action (also run when the dialog is cancelled): the user stays, so the
 * dialog closes; [isGamePartyRoom] tells which form of the dialog was shown.
 */
class LeaveDialogAction(
    val isGamePartyRoom: Boolean,
    val owner: LiveCallController
) : () -> Unit {
    override fun invoke() {
        owner.confirmDialog?.dismiss()
    }
}
