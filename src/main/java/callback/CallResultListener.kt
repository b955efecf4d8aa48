package callback

import app.main.live.feature.chat.call.AgoraCallActivity

/**
 * The call screen's end-of-call callback, which CallViewModel2 runs once its endCall is done: the
 * call is over, so the screen closes.
 */
class CallResultListener(private val activity: AgoraCallActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
