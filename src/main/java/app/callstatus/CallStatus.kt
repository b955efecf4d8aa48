package app.callstatus

import app.config2.CallMediaType
import appcontext.AppContext
import com.normetra.app.live.R

/**
 * What a call screen tells the user while the call is being set up. CallState.stateCode holds it;
 * BaseCallActivity2's CallStrategy is one (CallRoomActivity stores its strategy there), and
 * CallFragment puts [hintFor]'s text in the dialing layout's hint line.
 */
interface CallStatus {
    /** The hint for a call of [callType]; [connected] is true once the peer has answered. */
    fun hintFor(callType: CallMediaType?, connected: Boolean): CharSequence? {
        val res = when {
            connected -> R.string.call_hint_connecting
            callType == CallMediaType.AUDIO -> R.string.call_hint_waiting_voice
            else -> R.string.call_hint_waiting_video
        }
        return AppContext.getContext().getString(res)
    }
}
