/*
 * Holds an order response that Gson fills from JSON, each SerializedName binding a key such as
 * pay_amount or jump_url to a nullable read-only property. It extends OdrResponse, so it can be
 * used wherever that type is expected.
 */
package com.renvero.ipu.network

import app.util3.AppUtils

import com.google.gson.annotations.SerializedName
import com.renvero.yapsdk.yap.network.response.OdrResponse

import app.text.StringFieldAppender

data class IPUOdrResponse(
    @SerializedName("m_order_id")
    val mOdrId:String?,
    @SerializedName("order_id")
    val odrId:String?,
    @SerializedName("p_order_id")
    val pOdrId:String?,
    @SerializedName("mid")
    val mid:String?,
    @SerializedName("uid")
    val uid:String?,
    @SerializedName("pay_amount")
    val tranAmt:String?,
    @SerializedName("deepLink")
    val deeplink:String?,
    @SerializedName("jump_url")
    val jumpUrl:String?,
    @SerializedName("sdk_type")
    val sdkType:String?,
    @SerializedName("msg")
    val msg:String?,
) : OdrResponse() {
    /**
     * Starts from a decoded prefix, then adds nine fields through StringFieldAppender.appendField
     * with encoded labels, in constructor order. msg is appended last, without a label.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.decode("IromddndUprR(OOsP=eeIs"))
        StringFieldAppender.appendField(sb,mOdrId,",Idor= d")
        StringFieldAppender.appendField(sb,odrId,",rp=d dIO")
        StringFieldAppender.appendField(sb,pOdrId,",= idm")
        StringFieldAppender.appendField(sb,mid,",= idu")
        StringFieldAppender.appendField(sb,uid,",n marA=tt")
        StringFieldAppender.appendField(sb,tranAmt,",p=ldkn eie")
        StringFieldAppender.appendField(sb,deeplink,",p rmuU=jl")
        StringFieldAppender.appendField(sb,jumpUrl,",T pkdy=se")
        StringFieldAppender.appendField(sb,sdkType,",= sgm")
        // A null msg is written as the text null before the closing parenthesis.
        return sb.append(msg).append(')').toString()
    }
}
