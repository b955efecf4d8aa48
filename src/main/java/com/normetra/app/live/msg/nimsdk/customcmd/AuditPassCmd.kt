/*
 * Carries a user id and an audit type as a NotificationCmd with its own text form.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import app.coroutine.BooleanAppender
import fields.StringFieldAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

data class AuditPassCmd(
    val uid: String,
    @SerializedName("audit_type")
    val auditType: String
) : NotificationCmd() {

    override fun toString(): String {
        val sb = StringBuilder()
        // The text is the unscrambled prefix, then uid and auditType, with ')' at the end.
        sb.append(AppUtils.unscramble("APmdtdus=Ciiuds(a"))
        StringFieldAppender.appendField(sb, uid, ",ied=Tuatp y")
        return BooleanAppender.appendAndFinish(sb, auditType, ')')
    }
}
