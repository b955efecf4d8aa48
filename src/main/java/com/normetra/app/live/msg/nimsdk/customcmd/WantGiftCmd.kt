/*
 * Command asking for a gift, with an optional anchor id (JSON key "anchor") and an optional beans
 * count. It extends NotificationCmd, and its hand-written toString, equals and hashCode treat null
 * fields as ordinary values.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import StringFieldHelper.StringFieldAppender

/**
 * 求礼物命令
 */
data class WantGiftCmd (
    @SerializedName("anchor") val anchorId: String? = null,
    val beans: Int? = null) : NotificationCmd(){
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("Widh=faIGnamd(tronCct"))
        StringFieldAppender.appendStringAndText(builder, anchorId, ",neba= s")
        // A null beans goes through the Any? overload of StringBuilder.append, so it prints as
        // "null".
        return builder.append(beans).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WantGiftCmd) return false

        if (anchorId != other.anchorId) return false
        if (beans != other.beans) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0. For example, anchorId null and beans 5 gives 0 * 31 + 5 = 5,
        // because an Int's hash is its own value.
        var result = (anchorId?.hashCode() ?: 0) * 31
        result += beans?.hashCode() ?: 0
        return result
    }

}
