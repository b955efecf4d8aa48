package app.live.room3

import livecore.CallMonitor
import app.live.model4.QuataTixState

class LiveRoomEnterHandler(private val controller: LiveRtcPresenter) : (QuataTixState?) -> Unit {
    override fun invoke(quataTixState: QuataTixState?) {
        // The mic seat is left only when no call is active. quataTixState is not read.
        if (!CallMonitor.isCallActive()) {
            controller.leaveMicSeat()
        }
    }
}
