/*
 * Runs when the call dialog appears. For calls not on the v2 process it first reports the waiting
 * state. It then records the show time in the shared ref and flushes one analytics event carrying
 * the channel, user, call tag and the controller's call type.
 */
package app.live.room4

import android.content.DialogInterface
import app.analytics2.EventBuilder
import app.live.call.CallInfo
import app.log.Logs
import adv.ListAppender
import app.util3.AppUtils
import calltrack.CallReporter
import kotlin.jvm.internal.Ref

class CallDialogShowListener(
    val callHolder: CallInfo,
    val startTimeRef: Ref.LongRef,
    val eventSource: PrivateCallController
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val isV2 = callHolder.callData.newProcess == "v2"
        val extraInfo = callHolder.extraInfo
        val user = callHolder.user
        val callData = callHolder.callData
        // Only calls whose process is not v2 are tracked. A null channel, uid or tag id falls back
        // to a default value.
        if (!isV2) {
            CallReporter.reportWaiting(callData.channelId ?: AppUtils.unscramble(""), user.uid ?: AppUtils.unscramble(""), extraInfo.callTagId ?: AppUtils.unscramble(""))
        }
        // Written into the caller's shared LongRef, so code holding the same ref can measure time
        // since the dialog appeared.
        startTimeRef.element = System.currentTimeMillis()
        val eventBuilder = EventBuilder(AppUtils.unscramble("cnaaaw_h_u_lecegnlpl"))
        eventBuilder.putParam(AppUtils.unscramble("ci_dath"), callData.channelId)
        eventBuilder.putParam(AppUtils.unscramble("ttaueg_dri"), user.uid)
        // The nested ListAppender calls write extra fields into this same builder, and the key
        // they return carries the call type.
        eventBuilder.putParam(ListAppender.putAndKey("true", eventBuilder, ListAppender.putCallTag(extraInfo, eventBuilder, AppUtils.unscramble("ctdali_a_gl"), "icgo_nisnmi"), "iip_kgsn"), eventSource.callType.toString())
        Logs.Defaults.flush(eventBuilder, false, 3)
    }
}
