/*
 * Carries one live id, which Gson maps from the live_id key, as a NotificationCmd whose toString
 * is written by hand.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import output.StringFieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

data class AnchorLiveEndCmd(
    @SerializedName("live_id")
    val liveId: String
) : NotificationCmd() {

    override fun toString(): String {
        // Joins the unscrambled prefix, liveId and ')' through StringFieldPrinter.
        return StringFieldPrinter.appendLast(
            StringBuilder().append(AppUtils.unscramble("ArEdecvmIodvL(nChinel=id")),
            liveId,
            ')'
        )
    }
}
