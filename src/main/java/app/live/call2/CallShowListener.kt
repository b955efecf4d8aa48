package app.live.call2

import analytics.AnalyticsEvent
import android.content.DialogInterface
import calldata.CallBundle
import helpers.ParamHelpers
import kotlin.jvm.internal.Ref
import reporting.EventReporter
import tracking.CallTracker
import util.StringDecoder

internal class CallShowListener(
    private val callData: CallBundle,
    private val timeRef: Ref.LongRef,
    private val req: CallDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val newProcess = this.callData.data.newProcess
        // Only calls not on the "v2" process are reported here; missing channel and tag ids fall
        // back to the decoded default.
        if (newProcess != "v2") {
            val call = this.callData
            CallTracker.report(
                call.data.channelId ?: StringDecoder.decode(""),
                call.user.uid,
                call.extraInfo.callTagId ?: StringDecoder.decode("")
            )
        }
        // Stores the show time in the shared ref so its holder can measure from this moment.
        timeRef.element = System.currentTimeMillis()
        val params = AnalyticsEvent(StringDecoder.decode("cnaaaw_h_u_lecegnlpl"))
        params.put(StringDecoder.decode("ci_dath"), this.callData.data.channelId)
        params.put(StringDecoder.decode("ttaueg_dri"), this.callData.user.uid)
        // The outer put stores the request state as text under the key that the helper chain
        // returns.
        params.put(
            ParamHelpers.putAndNext(
                "true",
                params,
                com.google.protobuf.aB.bD(this.callData.extraInfo, params, StringDecoder.decode("ctdali_a_gl"), "icgo_nisnmi"),
                "iip_kgsn"
            ),
            this.req.state.toString()
        )
        EventReporter.send(params, false, 3)
    }
}
