package live.ui.report

import app.event.UidEvent

/**
 * Stores the uid carried by the event on the owner.
 */
class SetUidAction(
    private val owner: BaseMessage
) : (UidEvent?) -> Unit {

    override fun invoke(b: UidEvent?) {
        // A null event clears the owner's uid rather than keeping the old one.
        val user = b?.uid
        owner.uid = user
    }
}
