/*
 * Resets VideoCallView's startTimeMillis to 0 and logs under its TAG.
 */
package app.call.ui2

import app.util3.AppUtils.Companion.scramble
import app.util3.Logger2

class ResetTimerAction(val outer: VideoCallView) : Function0<Unit> {
    override fun invoke() {
        outer.startTimeMillis = 0L
        Logger2.log(
            VideoCallView.TAG, scramble("onoteLonnsitoCcn")
        )
    }
}
