/*
 * Forwards a `CallEntry` and a flag, with the held fragment, to `ChatFragment.checkPayBeforeSend`
 * and returns its result unchanged.
 */
package app.chat.session2

import calls.CallEntry

/**
 * Reference to [ChatFragment.checkPayBeforeSend].
 */
class TwoArgFunctionReference(private val receiver: ChatFragment) : (CallEntry, Boolean) -> Boolean {
    override fun invoke(payInfo: CallEntry, flag: Boolean): Boolean {
        return ChatFragment.checkPayBeforeSend(receiver, payInfo, flag)
    }
}
