/*
 * Holds an order response that Gson fills from JSON, each SerializedName binding a JSON key to a
 * nullable property, and renders it as text with toString. Unannotated productId is a var, so Gson
 * matches it only by its own name and callers may reassign it.
 */
package com.renvero.gptran.googleplay.network

import app.util3.AppUtils

import com.google.gson.annotations.SerializedName
import com.renvero.yapsdk.yap.network.response.OdrResponse

import app.text.StringFieldAppender

data class GPTranOdrResponse(
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("mid")
    val mid: String?,
    @SerializedName("order_id")
    val odrId: String?,
    @SerializedName("checksum")
    val checksum: String?,
    @SerializedName("amount")
    val amt: String?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("m_order_id")
    val mOdrId: String?,
    var productId: String?,
) : OdrResponse() {

    /**
     * Each field goes through StringFieldAppender.appendField with its own encoded label, in
     * constructor order.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.decode("Gnesdas(TRuOnrerP=doip"))
        StringFieldAppender.appendField(sb, uid, ",= idm")
        StringFieldAppender.appendField(sb, mid, ",Idor= d")
        StringFieldAppender.appendField(sb, odrId, ",c=kcmu esh")
        StringFieldAppender.appendField(sb, checksum, ",= mta")
        StringFieldAppender.appendField(sb, amt, ",= sgm")
        StringFieldAppender.appendField(sb, msg, ",rm=d dIO")
        StringFieldAppender.appendField(sb, mOdrId, ",ddo=crpuI t")
        // A null productId is written as the text null.
        return sb.append(productId).append(')').toString()
    }

}
