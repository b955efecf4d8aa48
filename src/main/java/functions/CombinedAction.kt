package functions

/**
 * One callback made of two: runs [first] (when there is one), then [second]. CloseFriendsFragment
 * wraps the dialog's existing dismiss callback this way so that it still runs.
 */
class CombinedAction(
    private val first: (() -> Unit)?,
    private val second: () -> Unit
) : () -> Unit {
    override fun invoke() {
        first?.invoke()
        second()
    }
}
