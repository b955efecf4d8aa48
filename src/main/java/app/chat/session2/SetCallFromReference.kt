/*
 * Calls `setCallFrom` on the held fragment each time it is invoked.
 */
package app.chat.session2

/**
 * Reference to [ChatFragment.setCallFrom].
 */
class SetCallFromReference(private val receiver: ChatFragment) : () -> Unit {
    override fun invoke() {
        receiver.setCallFrom()
    }
}
