/*
 * When the call dialog is shown, records the show time in a shared long holder and sends an
 * analytics event with the channel, user and call type. A waiting report also goes out unless the
 * call data's process flag is "v2".
 */
package app.live.call2

import app.analytics2.EventBuilder
import android.content.DialogInterface
import adv.ListAppender
import app.live.call.CallInfo
import app.live.room4.PrivateCallController
import app.log.Logs
import calltrack.CallReporter
import kotlin.jvm.internal.Ref
import util.StringDecoder

internal class CallShowListener(
    private val callData: CallInfo,
    private val timeRef: Ref.LongRef,
    private val req: PrivateCallController
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val newProcess = this.callData.callData.newProcess
        // Any other value, including null, sends the waiting report, with each missing id replaced
        // by a decoded default.
        if (newProcess != "v2") {
            val call = this.callData
            CallReporter.reportWaiting(
                call.callData.channelId ?: StringDecoder.decode(""),
                call.user.uid ?: StringDecoder.decode(""),
                call.extraInfo.callTagId ?: StringDecoder.decode("")
            )
        }
        // The holder is passed in, so whoever owns it sees the show time after this returns.
        timeRef.element = System.currentTimeMillis()
        val params = EventBuilder(StringDecoder.decode("cnaaaw_h_u_lecegnlpl"))
        params.put(StringDecoder.decode("ci_dath"), this.callData.callData.channelId)
        params.put(StringDecoder.decode("ttaueg_dri"), this.callData.user.uid)
        // The outer put stores the controller's call type as text under the key that the helper chain
        // returns.
        params.put(
            ListAppender.putAndKey(
                "true",
                params,
                ListAppender.putCallTag(this.callData.extraInfo, params, StringDecoder.decode("ctdali_a_gl"), "icgo_nisnmi"),
                "iip_kgsn"
            ),
            this.req.callType.toString()
        )
        Logs.Defaults.flush(params, false, 3)
    }
}
