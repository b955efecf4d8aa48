/*
 * Click handler for a PromoteDialog. It disables the view, and if no earlier job is still running
 * it starts a coroutine in the dialog's lifecycleScope. That coroutine reports a pick event, then
 * asks LiveApi to record a daily-task click for the promote task. On success it opens the returned
 * deeplink if the link routes to the live room, and it then dismisses the dialog. The job is kept
 * in host.helper, so clicks made while it runs start nothing new.
 */
package app.live.list2

import android.net.Uri
import android.view.View
import app.data.UserSession
import app.events4.EventReporter
import app.live.api2.LiveApi
import app.live.audit2.LiveAuditStatus
import app.network3.ApiResult
import app.network3.ResultUtils
import app.upload2.CountdownCallback
import app.util3.AppUtils
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class DebouncedClickListener(
    private val view: View,
    private val host: PromoteDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.isClickable = false

        // A null or completed helper means no request is in flight; otherwise this click only
        // waits for the re-enable delay.
        if (host.helper == null || host.helper!!.isCompleted) {
            host.helper = host.lifecycleScope.launch {
                EventReporter.reportPickEvent(
                    AppUtils.unscramble("gte"),
                    AppUtils.unscramble("p__aicgktytfarp"),
                    UserSession.getUserInfo2()?.role ?: AppUtils.unscramble("")
                )
                val taskId = host.getPromoteParams()?.taskId
                // With no task id there is nothing to send, so the dialog closes without a network
                // call.
                if (taskId.isNullOrEmpty()) {
                    host.dismiss();
                    return@launch
                }
                val r = LiveApi.service.clickDailyTaskGoFrom(
                    taskId,
                    AppUtils.unscramble(""),
                    AppUtils.unscramble("aa_binatfvtotciigg")
                )
                // A failure is only logged; it falls through the else branch to dismiss.
                ResultUtils.logError(r)
                when (r) {
                    is ApiResult.Success -> {
                        val link = r.value.deeplink
                        val activity = host.activity
                        // Both an attached activity and a non-blank link are needed; if either is
                        // missing, the dialog simply closes.
                        if (activity != null && !link.isNullOrBlank()) {
                            val route = CountdownCallback.parseRouter(Uri.parse(link))
                            // Only live-room routes are opened; any other parsed route is ignored.
                            if (route.hostPath == CountdownCallback.Route.LiveRoom.path) {
                                CountdownCallback.openRouter(
                                    route,
                                    activity,
                                    false,
                                    LiveAuditStatus(rejected = true, reviewing = true)
                                )
                            }
                        }
                    }
                    else -> {}
                }
                host.dismiss()
            }
        }

        // This is posted on every click, even when no job was started, so the view becomes
        // clickable again after 600 ms whatever the request is doing.
        view.postDelayed(ReenableClickRunnable(view), 600)
    }

    class ReenableClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
