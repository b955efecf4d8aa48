/*
 * Pairs an optional date string with an optional status string; toString writes the date into one
 * builder, and ListAppender.appendLast takes the status and ')' and returns the result.
 */
package com.normetra.app.live.lib_commons.model.withdraw

import app.chat.compose.ListAppender
import fields.StringFieldAppender
import app.util3.AppUtils

data class DayFinishStatus(
    val date: String?,
    val status: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Dnt(=ittiuaSeaFadyhss"))
        StringFieldAppender.appendField(builder, date, ",ts=s aut")
        return ListAppender.appendLast(builder, status, ')')
    }
}
