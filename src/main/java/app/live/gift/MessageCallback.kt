/*
 * Long-toasts a non-empty message, then hides the fragment's panel; empty messages only hide it.
 */
package app.live.gift

import app.util3.ToastUtils

class MessageCallback(val fragment: MeetMatchFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        if (msg.isNotEmpty()) {
            ToastUtils.toastLong(msg)
        }
        fragment.hidePanel()
    }
}
