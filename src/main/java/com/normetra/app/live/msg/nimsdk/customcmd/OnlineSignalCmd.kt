/*
 * Holds a user id and a data string as a notification command, with its hash and printed text
 * built from both fields.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import builderhelper.StringBuilderHelper
import strings.StringDecoder
import stringfield.StringFieldAppender

data class OnlineSignalCmd(
    val uid: String,
    val data: String,
) : NotificationCmd() {
    override fun hashCode(): Int {
        // Standard 31-multiplier mix of both fields, matching the generated equals.
        var result = uid.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Oea(nim=gundSdCliinl"))
        StringFieldAppender.appendField(builder, uid, ",at=da ")
        return StringBuilderHelper.appendLastString(builder, data, ')')
    }
}
