package com.normetra.app.live.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.support.CommonHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * The block that LiveRoomBridge.showTip launches in the activity's lifecycle scope: the pending
 * daily task dialog for [tag], as showPendingDialog shows it (never to interviewees, one dialog at
 * a time), without forcing a finished task's dialog.
 */
class PendingDialogBlock(
    private val activity: FragmentActivity,
    private val tag: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (CommonHelpers.isInterviewee()) return
        DailyTaskDialog.currentDialog?.let {
            it.dismiss()
            DailyTaskDialog.currentDialog = null
        }
        DailyTaskFetcher(tag, false, activity).fetch()
    }
}
