/*
 * Notification command naming one anchor by uid, whose hash and printed text both come from that
 * single field.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import builderhelper.StringBuilderHelper
import com.google.gson.annotations.SerializedName
import strings.StringDecoder

data class RejectCallEnableGuideCmd(
    /**
     * 主播 uid
     */
    @SerializedName("anchor_uid")
    val anchorUid: String,
) : NotificationCmd() {
    /**
     * Matches the generated equals, which compares only anchorUid.
     */
    override fun hashCode(): Int = anchorUid.hashCode()

    override fun toString(): String =
        StringBuilderHelper.appendLastString(
            StringBuilder().append(StringDecoder.decode("RtEeeareabdnicaChjnmUlidlclouCeG(=d")),
            anchorUid,
            ')',
        )
}
