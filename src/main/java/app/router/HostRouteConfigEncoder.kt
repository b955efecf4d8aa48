package app.router

import android.view.View
import app.call.privatecall.CallCoinPromptFragment
import app.util3.AppUtils

/**
 * The click of CallCoinPromptFragment's cancel button (kind 1, the only kind any screen starts):
 * it hangs the call up through the fragment's event bridge, the "all"/"hangup" event that the
 * other call parts (CallAnswerFragment, CallTimerFragment) post to end a call.
 */
class HostRouteConfigEncoder(private val fragment: CallCoinPromptFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            fragment.onEvent(AppUtils.unscramble("all"), AppUtils.unscramble("hpagun"), true)
        }
    }
}
