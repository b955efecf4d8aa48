/*
 * No-argument callback that sets the controller's end reason, then calls finishCall.
 */
package app.live.room4

import app.util3.AppUtils

class CloseRoomAction(
    val owner: LiveCallController
) : () -> Unit {
    override fun invoke() {
        owner.endReason = AppUtils.unscramble("eyh_cbrnaod_n")
        LiveCallController.finishCall(owner)
    }
}
