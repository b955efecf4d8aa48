/*
 * Handles a tap in the bell dialog and always logs a click first. A "chat" type posts a TextHolder
 * on EventBus. Any other type starts a call for the uid, but only when the context is a
 * FragmentActivity. The dialog is dismissed in every case.
 */
package com.normetra.app.live.internal.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.call.flow.CallHelper
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.events5.EventBus
import strings.FinderSearch
import tracking.SummonTracker

class SummonEventHandler(val dialog: SummonDialog, val context: Context) : (String) -> Unit {
    override fun invoke(type: String) {
        SummonTracker.trackBell(FinderSearch.decode("clcki"), dialog.params?.uid ?: FinderSearch.decode(""))
        if (type == "chat") {
            EventBus.post(TextHolder(FinderSearch.decode("tocpny__taeehp")))
        } else if (context is FragmentActivity) {
            CallHelper.startCall(
                context, dialog.params?.uid ?: FinderSearch.decode(""), EventScene.SUMMON_BELL_CALL)
        }
        dialog.dismissAllowingStateLoss()
    }
}
