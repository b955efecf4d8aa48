/*
 * After a successful leave, it hides the loading dialog, marks the room as not followed and
 * refreshes the buttons. It then posts event 4169, shows a toast and reports the current room
 * mode.
 */
package app.lorderio

import app.events4.EventReporter
import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R

/**
 * Result handler for a successful leave.
 */
class LeaveSuccessHandler(
    private val f: LordeRioFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        f.loadingDialog()?.dismiss()
        // If roomInfo is null, the status is not written, but the steps that follow still run.
        f.roomInfo?.roomFollowStatus = 0
        f.updateButtons()
        EventBus.postRequest(ErrorWrapper(4169, 0))
        ToastUtils.showShortRes(R.string.t7l)
        EventReporter.reportMirror(
            AppUtils.unscramble("uloflwno"),
            f.roomMode.toString()
        )
    }
}
