/*
 * Sets the fragment's match state to Fail and long-toasts the message unless it is empty.
 */
package app.live.gift

import app.util3.ToastUtils

class FailureCallback(val state: MeetMatchFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        state.matchState = MeetMatchFragment.MatchState.Fail
        if (msg.isNotEmpty()) {
            ToastUtils.toastLong(msg)
        }
    }
}
