/*
 * Describes one income entry: a numeric date, an amount string and an income type read from the
 * JSON key income_type. toString writes them in that order; ListAppender is imported here as
 * FieldCloser.
 */
package com.normetra.app.live.lib_commons.model.withdraw

import app.chat.compose.ListAppender as FieldCloser
import com.google.gson.annotations.SerializedName
import fields.StringFieldAppender
import app.imageload.FieldPrinter
import app.util3.AppUtils

data class IncomeInfo(
    val date: Long?,
    val amount: String?,
    @SerializedName("income_type")
    val incomeType: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Ie(=Iaodmeoftcnn"))
        // date is a Long, so it goes through appendLongField rather than the string helper.
        FieldPrinter.appendLongField(builder, date, ",ua=t onm")
        StringFieldAppender.appendField(builder, amount, ",opnyc=Teeim ")
        return FieldCloser.appendLast(builder, incomeType, ')')
    }
}
