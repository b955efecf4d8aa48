/*
 * Carries one dated record read by Gson, whose JSON keys date, type and value match the property
 * names; toString writes all three into one builder after a decoded prefix.
 */
package com.normetra.app.live.lib_commons.model.withdraw

import com.google.gson.annotations.SerializedName
import fields.StringFieldAppender
import app.util3.AppUtils

data class DateRecordInfo(
    @SerializedName("date")
    val date: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: Int?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("DeIdaoo=raR(cefntedt"))
        StringFieldAppender.appendField(builder, date, ",ep=ty ")
        StringFieldAppender.appendField(builder, type, ",uavl= e")
        // The nullable value is passed to append as Any?, so a missing value shows as null.
        return builder.append(value).append(')').toString()
    }
}
