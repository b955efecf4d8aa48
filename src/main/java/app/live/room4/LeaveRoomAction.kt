/*
 * Same body as CloseRoomAction: sets the same end reason, then calls finishCall.
 */
package app.live.room4

import app.util3.AppUtils

class LeaveRoomAction(
    val owner: LiveCallController
) : () -> Unit {
    override fun invoke() {
        owner.endReason = AppUtils.unscramble("eyh_cbrnaod_n")
        LiveCallController.finishCall(owner)
    }
}
