package app.lorderio

import app.events5.EventBus
import app.live.features.ErrorWrapper

/**
 * Result handler for a successful close of the membership (CloseRoomConfirm: unfollowRoom in the
 * member scene). The room's follow status goes from 2 (member) back to 1 (follower), the statuses
 * that LordeRioFragment.updateButtons tells apart, and event 4169 carries the new status, as
 * LeaveSuccessHandler (0) and PayDoneHandler (2) post theirs.
 */
class ReportValueAdapterFactory(
    private val f: LordeRioFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        f.loadingDialog()?.dismiss()
        f.roomInfo?.roomFollowStatus = 1
        f.updateButtons()
        EventBus.postRequest(ErrorWrapper(4169, 1))
    }
}
