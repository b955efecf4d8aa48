package app.live.room4

/**
 * The retry dialog's cancel action: the user keeps the room, so only the dialog closes.
 */
class KeepRoomAction(
    val owner: LiveCallController
) : () -> Unit {
    override fun invoke() {
        owner.retryDialog?.dismiss()
    }
}
