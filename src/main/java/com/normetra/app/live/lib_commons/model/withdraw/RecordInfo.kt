/*
 * Describes one record with a numeric date and two strings, specie and type, none of them
 * annotated for Gson. toString writes them in that order after a decoded prefix and finishes with
 * FieldCloser, an alias of ListAppender.
 */
package com.normetra.app.live.lib_commons.model.withdraw

import app.chat.compose.ListAppender as FieldCloser
import fields.StringFieldAppender
import app.imageload.FieldPrinter
import app.util3.AppUtils

data class RecordInfo(
    val date: Long?,
    val specie: String?,
    val type: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Rd(=Iaodreoftcne"))
        FieldPrinter.appendLongField(builder, date, ",cs=e eip")
        StringFieldAppender.appendField(builder, specie, ",ep=ty ")
        return FieldCloser.appendLast(builder, type, ')')
    }
}
