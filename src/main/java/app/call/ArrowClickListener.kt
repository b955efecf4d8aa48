package app.call

import android.content.Context
import app.config2.CallScene

/**
 * What the one-to-one call screen asks of its view model (CallViewModel2): ringing, the mic and
 * speaker switches, answering and hanging up, and the scene the call ended in.
 */
interface ArrowClickListener {
    fun onDetach()

    fun getEndInfo(): CallScene?

    fun onSpeakerChanged(enabled: Boolean)

    fun onHangUpClicked()

    fun setMicEnabled(value: Boolean)

    fun cancelRinging()

    fun updateRinger(isSystemAudio: Boolean)

    fun onAnswerCall(callType: Int, context: Context)
}
