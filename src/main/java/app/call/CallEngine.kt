package app.call

import app.config2.AccountEvent
import app.util3.Logger2
import com.normetra.app.live.R

/**
 * The calling side's engine control (CallStartAction, once the channel is joined): [start] hands
 * on to the join path of the call's RTC engine, and [onError] ends the call as an error, the way
 * the call screen ends it for an error record (MsgError with its message).
 */
class CallEngine(private val viewModel: CallViewModel) {

    fun start() {
        viewModel.join()
    }

    fun onError(code: Int, detail: Int) {
        Logger2.e(TAG, "call engine error $code ($detail)")
        viewModel.hangUpWithReason(AccountEvent.MsgError, R.string.nn2)
    }

    companion object {
        const val TAG = "CallEngine"
    }
}
