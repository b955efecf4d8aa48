/*
 * Names a user and a target user in a notification command; both ids drive equals, hashCode and
 * toString.
 */
package app.live.notify2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import app.chat.compose.ListAppender
import app.text.StringFieldAppender

internal class TargetUserCmd : NotificationCmd() {
    @SerializedName("uid")
    val uid: String? = null

    @SerializedName("target_uid")
    val targetUid: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetUserCmd) return false

        if (uid != other.uid) return false
        if (targetUid != other.targetUid) return false

        return true
    }

    /**
     * Field order matters. If uid has hash 7 and targetUid is null, the result is 217. If the same
     * value sits in targetUid and uid is null, the result is 7.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (targetUid?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends a label, then uid with its text argument, and lets appendStringAndChar add targetUid
     * and ')' before returning the string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("CBned=ueCdtruhsrRifs(muoht"))
        StringFieldAppender.appendStringAndText(builder, uid, ",gdr=tatei U")
        return ListAppender.appendStringAndChar(builder, targetUid, ')')
    }
}
