/*
 * Carries a punishment notice as a NotificationCmd: msg and desc are non-null by type, and
 * violation type, action and position are optional. Gson fills all five from their serialized
 * keys. equals, hashCode and toString are written by hand over the five fields in declaration
 * order.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import output.StringFieldPrinter
import app.text.StringFieldAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

data class AnchorPunishCmd(
    // 惩罚内容
    @SerializedName("msg")
    val msg: String,
    // 惩罚内容详情
    @SerializedName("desc")
    val desc: String,
    // 违规类型
    @SerializedName("violation_type")
    val violationType: String?,
    // 操作行为
    @SerializedName("action")
    val action: String?,
    // 违规位置
    @SerializedName("position")
    val position: String?
) : NotificationCmd() {

    /**
     * Equal only when all five fields match; Kotlin's != on nullable types treats two nulls as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorPunishCmd) return false

        if (msg != other.msg) return false
        if (desc != other.desc) return false
        if (violationType != other.violationType) return false
        if (action != other.action) return false
        if (position != other.position) return false

        return true
    }

    /**
     * A null optional field adds 0, which keeps the hash consistent with equals, where nulls match
     * each other.
     */
    override fun hashCode(): Int {
        var result = msg.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + (violationType?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text from the unscrambled prefix, then four fields through StringFieldAppender;
     * position ends it through StringFieldPrinter with ')'.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("Ars(num=nmodPgChshic"))
        StringFieldAppender.appendField(sb, msg, ",cs=de ")
        StringFieldAppender.appendField(sb, desc, ",ln=ayiToeoipvt ")
        StringFieldAppender.appendField(sb, violationType, ",ia=n toc")
        StringFieldAppender.appendField(sb, action, ",i=tpno sio")
        return StringFieldPrinter.appendLast(sb, position, ')')
    }
}
