package app.live.ui2

import app.live.model4.InviteReply

// Invokes a stored callback with a stored argument.
class CallbackInvoker(
    private val callback: (InviteReply.AcceptedReply) -> Unit,
    private val argument: InviteReply.AcceptedReply
) : () -> Unit {
    override fun invoke() {
        // The argument is bound at construction so the call can run later without parameters.
        callback.invoke(argument)
    }
}
