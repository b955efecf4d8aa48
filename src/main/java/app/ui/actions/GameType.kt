package app.ui.actions

/**
 * The reply to the PK room dialog's join request (JoinPkClickListener): the join is accepted, so the
 * dialog closes.
 */
class GameType(private val fragment: PkRoomDialog) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
    }
}
