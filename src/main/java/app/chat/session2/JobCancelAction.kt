package app.chat.session2

import app.ui2.ViewHelper

/**
 * Hides the gift panel and cancels the fragment's pending job.
 */
class JobCancelAction(private val receiver: ChatFragment) : () -> Unit {
    override fun invoke() {
        val fragment = receiver
        ViewHelper.hide(fragment.giftHintLayout)
        // A null pendingTask skips the cancel, but the gift panel is still hidden.
        fragment.pendingTask?.cancel(null)
    }
}
