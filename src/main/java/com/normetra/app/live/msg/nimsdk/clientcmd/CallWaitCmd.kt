/*
 * Holds the channel id that Gson maps from the channel_id key, as a NotificationCmd with its own
 * text form.
 */
package com.normetra.app.live.msg.nimsdk.clientcmd

import app.coroutine.BooleanAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

data class CallWaitCmd(
    @SerializedName("channel_id")
    val channelId: String?
) : NotificationCmd() {

    override fun toString(): String {
        // The text is the unscrambled prefix, then the nullable channelId as it stands, then a
        // closing parenthesis.
        return BooleanAppender.appendAndFinish(
            StringBuilder().append(AppUtils.unscramble("CadndW(elmlialnCa=thIc")),
            channelId,
            ')'
        )
    }
}
