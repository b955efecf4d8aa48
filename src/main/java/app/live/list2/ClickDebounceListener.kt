/*
 * Handles a tap in PromoteActivityDialog2 by disabling the TextView and, unless the fragment's
 * previous job is still running, launching a coroutine in the fragment's lifecycle scope. The
 * coroutine reports a pick event, requests a daily-task deeplink for the promote task id, opens it
 * when it routes to the live room, and dismisses the dialog. The fragment's job field prevents
 * overlapping requests, and roleLogged tells LogRoleAction the event was already reported.
 */
package app.live.list2

import android.net.Uri
import android.view.View
import android.widget.TextView
import app.network3.ApiResult
import app.network3.ResultUtils
import androidx.lifecycle.lifecycleScope
import com.normetra.app.live.lib_commons.model.DeepLinkData
import app.events4.EventReporter
import app.meldelor.popup.ActivationMeldelorType
import kotlinx.coroutines.launch
import app.live.api2.LiveApi
import app.live.audit2.LiveAuditStatus
import app.upload2.CountdownCallback
import app.data.UserSession
import util.StringCodec

class ClickDebounceListener(private val view: TextView, private val fragment: PromoteActivityDialog2) : View.OnClickListener {
    override fun onClick(v: View) {
        // Blocks repeat taps until the delayed re-enable below.
        view.isClickable = false

        // When a job is still running, a click only schedules the re-enable.
        if (fragment.job == null || fragment.job?.isCompleted == true) {
            fragment.job = fragment.lifecycleScope.launch {
                // Set before reporting so LogRoleAction, which checks this flag, skips its own
                // report.
                fragment.roleLogged = true
                EventReporter.reportPickEvent(
                    StringCodec.decode("gte"),
                    StringCodec.decode("aetk_pi_vcfiatgc"),
                    UserSession.getUserInfo()?.role ?: StringCodec.decode("")
                )

                val taskId = fragment.getPromoteParams()?.taskId
                if (taskId.isNullOrEmpty()) {
                    fragment.dismiss()
                    // return@launch skips the final dismiss, so the dialog is dismissed explicitly
                    // here.
                    return@launch
                }

                val id = StringCodec.decode("")
                val paramsVal = if (fragment.getPromoteParams()?.meldeLorType == ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_ACTIVE.value) {
                    StringCodec.decode("aek_tcacvpi")
                } else {
                    StringCodec.decode("nsretw_tbumfe_eo_iopggra")
                }

                val result = LiveApi.service.clickDailyTaskGoFrom(taskId, id, paramsVal)
                ResultUtils.logError(result)
                // Failures are only logged by logError above and still reach the dismiss.
                if (result is ApiResult.Success) {
                    val deeplink = (result.value as DeepLinkData).deeplink
                    val activity = fragment.activity
                    // Skips opening when the fragment has no activity or the link is null or
                    // blank.
                    if (activity != null && deeplink != null && !deeplink.isBlank()) {
                        val info = CountdownCallback.parseRouter(Uri.parse(deeplink))
                        // Links to any other route are ignored and the dialog just closes.
                        if (info.hostPath == CountdownCallback.Route.LiveRoom.path) {
                            CountdownCallback.openRouter(info, activity, false, LiveAuditStatus(false, true, true))
                        }
                    }
                }

                fragment.dismiss()
            }
        }

        // Runs on every click, 600 ms later, whichever branch was taken.
        view.postDelayed({
            view.isClickable = true
        }, 600)

    }
}
