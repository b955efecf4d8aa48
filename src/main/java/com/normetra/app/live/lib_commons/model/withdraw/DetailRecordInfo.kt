/*
 * Models a summary read by Gson: two integer totals, a uid and a nested list of DateRecordInfo
 * entries under the JSON key list. toString writes each field into one builder in declaration
 * order, so moving a call changes the order of values in the text.
 */
package com.normetra.app.live.lib_commons.model.withdraw

import com.google.gson.annotations.SerializedName
import app.imageload.FieldPrinter
import fields.StringFieldAppender
import app.chat.compose.ListAppender
import app.util3.AppUtils

data class DetailRecordInfo(
    @SerializedName("income_total")
    val incomeTotal: Int?,
    @SerializedName("transfer_total")
    val transferTotal: Int?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("list")
    val dateRecordInfoList: List<DateRecordInfo?>?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("DlroottcfmlRneedca(aI=noeioiT"))
        FieldPrinter.appendIntField(builder, incomeTotal, ",nT=stroalreatf ")
        FieldPrinter.appendIntField(builder, transferTotal, ",= idu")
        StringFieldAppender.appendField(builder, uid, ",ero=RIstn otdaiLdcfe")
        // Both the list and its entries may be null; appendList receives the whole list together
        // with ')' and its return value is the final string.
        return ListAppender.appendList(builder, dateRecordInfoList, ')')
    }
}
