package app.live.call2

import app.analytics2.EventBuilder as AnalyticsEvent
import android.content.DialogInterface
import adv.ListAppender as ParamHelpers
import app.live.call.CallInfo as CallBundle
import app.live.room4.PrivateCallController as CallDialog
import app.log.Logs
import calltrack.CallReporter as CallTracker
import kotlin.jvm.internal.Ref
import util.StringDecoder

internal class CallShowListener(
    private val callData: CallBundle,
    private val timeRef: Ref.LongRef,
    private val req: CallDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val newProcess = this.callData.callData.newProcess
        // Only calls not on the "v2" process are reported here; missing channel and tag ids fall
        // back to the decoded default.
        if (newProcess != "v2") {
            val call = this.callData
            CallTracker.reportWaiting(
                call.callData.channelId ?: StringDecoder.decode(""),
                call.user.uid ?: StringDecoder.decode(""),
                call.extraInfo.callTagId ?: StringDecoder.decode("")
            )
        }
        // Stores the show time in the shared ref so its holder can measure from this moment.
        timeRef.element = System.currentTimeMillis()
        val params = AnalyticsEvent(StringDecoder.decode("cnaaaw_h_u_lecegnlpl"))
        params.put(StringDecoder.decode("ci_dath"), this.callData.callData.channelId)
        params.put(StringDecoder.decode("ttaueg_dri"), this.callData.user.uid)
        // The outer put stores the controller's call type as text under the key that the helper chain
        // returns.
        params.put(
            ParamHelpers.putAndKey(
                "true",
                params,
                ParamHelpers.putCallTag(this.callData.extraInfo, params, StringDecoder.decode("ctdali_a_gl"), "icgo_nisnmi"),
                "iip_kgsn"
            ),
            this.req.callType.toString()
        )
        Logs.Defaults.flush(params, false, 3)
    }
}
