package app.camera.dispatch

import android.view.View
import app.call.CallViewModel
import app.call.CallViewModel2
import app.config2.AccountEvent

/**
 * One task for two call screens, chosen by kind. Kind 5 hides BaseCallActivity's balance tip (the
 * view it is posted on, 8 s after the tip shows). Kind 6 is CallViewModel2's timeout task, posted
 * once when the call screen starts: it counts the call's seconds in callDuration, a second a run,
 * and ends a call that is still not answered after the dial timeout as an outgoing or incoming
 * timeout; it stops once the call has ended.
 */
class TeamPkTeam(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as View).visibility = View.GONE
            6 -> {
                val viewModel = target as CallViewModel2
                if (viewModel.isHungUp) return
                if (!viewModel.isAnswered && viewModel.callDuration >= CallViewModel.DEFAULT_DIAL_TIMEOUT.toInt()) {
                    viewModel.endCall(if (viewModel.isInitiator) AccountEvent.OutGoingTimeout else AccountEvent.IncomingTimeout)
                    return
                }
                viewModel.callDuration++
                viewModel.handler.postDelayed(this, 1000L)
            }
        }
    }
}
