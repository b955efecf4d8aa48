/*
 * Holds a name, uid and status, all optional strings with no JSON key annotations. toString writes
 * them in that order into one builder after a decoded prefix, ending with ListAppender.appendLast.
 */
package com.normetra.app.live.lib_commons.model.withdraw

import app.chat.compose.ListAppender
import fields.StringFieldAppender
import app.util3.AppUtils

data class FansTaskInfo(
    val name: String?,
    val uid: String?,
    val status: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("FafmsnesnTaInak(=o"))
        StringFieldAppender.appendField(builder, name, ",= idu")
        StringFieldAppender.appendField(builder, uid, ",ts=s aut")
        return ListAppender.appendLast(builder, status, ')')
    }
}
