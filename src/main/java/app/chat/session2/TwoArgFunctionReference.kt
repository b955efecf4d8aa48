package app.chat.session2

import app.diagnostics.PayInfo

/**
 * Reference to [ChatFragment.checkPayBeforeSend].
 */
class TwoArgFunctionReference(private val receiver: ChatFragment) : (PayInfo, Boolean) -> Boolean {
    override fun invoke(payInfo: PayInfo, flag: Boolean): Boolean {
        // The fragment's result is returned unchanged. Both arguments are passed through as given.
        return receiver.checkPayBeforeSend(payInfo, flag)
    }
}
