/*
 * Queries the daily task through UserApi2 and, on success, switches to the main thread to post the
 * result on EventBus and possibly show a DailyTaskDialog. Any exception is printed and swallowed,
 * so callers never see a failure.
 */
package com.normetra.app.live.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.api.FormBodyHolder
import app.events5.EventBus
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyTaskFetcher (
    private val source: String,
    private val forceShow: Boolean,
    private val activity: FragmentActivity
) {
    suspend fun fetch() {
        try {
            val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
            val result = api.queryDailyTask(FormBodyHolder.emptyFormBody)
            if (result.isSuccess()) {
                withContext(Dispatchers.Main) {
                    EventBus.post(result.data)
                    // While pendingAfterLive is set, an "after_live" fetch clears it and continues
                    // only for status 2. Fetches from other sources skip this gate.
                    if (DailyTaskDialog.pendingAfterLive) {
                        if (source == "after_live") {
                            DailyTaskDialog.pendingAfterLive = false
                            if (result.data.status != 2) return@withContext
                        }
                    }
                    // A dialog needs a non-zero status and canShow, and status 3 also needs
                    // forceShow. Example: status 3, canShow true, forceShow false shows no dialog.
                    if (result.data.status != 0 && result.data.canShow && (forceShow || result.data.status != 3)) {
                        val data = result.data
                        DailyTaskDialog(activity, data, source).also { dialog ->
                            DailyTaskDialog.currentDialog = dialog
                        }.show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }
}
