package app.live.room3

import app.diagnostics.CallStateHolder
import app.live.model4.QuataTixState

class LiveRoomEnterHandler(private val controller: LiveRtcPresenter) : (QuataTixState?) -> Unit {
    override fun invoke(quataTixState: QuataTixState?) {
        // The mic seat is left only when no call is active. quataTixState is not read.
        if (!CallStateHolder.instance.isActive()) {
            controller.leaveMic()
        }
    }
}
