/*
 * Describes a change through before and after values plus a named status. All three are mutable
 * and have defaults, so the class can be created empty and filled in later, by Gson or by hand.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import fields.StringFieldAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

/**
 * 成为主播通知
 */
data class BeAnchorCmd(
    // 变更前
    @SerializedName("before")
    var before: String? = null,
    // 变更后
    @SerializedName("after")
    var after: String? = null,
    @SerializedName("named_status")
    var namedStatus: Int? = 0
) : NotificationCmd() {

    /**
     * before and after go through StringFieldAppender. The nullable Int namedStatus goes straight
     * to StringBuilder.append, which writes "null" when it is null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("BhdoACfn(=meerobecr"))
        StringFieldAppender.appendField(sb, before, ",efat= r")
        StringFieldAppender.appendField(sb, after, ",etnt am=saSud")
        return sb.append(namedStatus).append(')').toString()
    }
}
