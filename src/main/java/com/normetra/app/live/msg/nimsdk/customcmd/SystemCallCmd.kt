/*
 * Carries a system call event for a match as a mutable notification command, with helpers that
 * test the action string and a hash and printed text built by hand.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName
import intfield.IntFieldAppender
import lastint.LastIntAppender
import strings.StringDecoder
import stringfield.StringFieldAppender

data class SystemCallCmd(
    @SerializedName("match_id")
    var matchId: String? = null,
    @SerializedName("user_uid")
    var uid: Int = 0,
    @SerializedName("action")
    var action: String = StringDecoder.decode(""),
    @SerializedName("serv_time")
    var servTime: Int = 0
) : NotificationCmd() {

    /**
     * Exact, case-sensitive comparison, so a value like "Active" makes this false.
     */
    fun isActive() = action == "active"

    fun isCancel() = action == "cancel"

    override fun hashCode(): Int {
        // A null matchId contributes 0 and Ints add their own value, so changing any var field
        // changes the hash; do not mutate instances used as hash keys.
        var result = matchId?.hashCode() ?: 0
        result = 31 * result + uid
        result = 31 * result + action.hashCode()
        result = 31 * result + servTime.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("SmCademcslhCmttly=a(Id"))
        StringFieldAppender.appendField(builder, matchId, ",= idu")
        IntFieldAppender.appendField(builder, uid, ",ia=n toc")
        StringFieldAppender.appendField(builder, action, ",v=Tsem rie")
        return LastIntAppender.appendLast(builder, servTime, ')')
    }
}
