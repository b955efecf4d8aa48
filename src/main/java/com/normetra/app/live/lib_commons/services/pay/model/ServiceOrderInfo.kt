/*
 * Holds one pay-service order as Gson maps it from the JSON keys named in @SerializedName;
 * returnUrl and payValue carry no annotation, so under Gson's default naming they go by their
 * field names. A second constructor builds an order-task result instead: it fills every server
 * field with null, false or a default, and keeps its own data in six body properties. toString,
 * hashCode and equals are written out by hand over the 31 primary-constructor fields in the same
 * order, which keeps equals and hashCode consistent with each other.
 */
package com.normetra.app.live.lib_commons.services.pay.model

import appending.FieldAppender
import com.google.gson.annotations.SerializedName
import app.text.StringFieldAppender
import app.util3.HashHelper
import app.imageload.GlideOptionsFactory
import text.StringDecoder
import app.live.upload.PrivateCallOrderInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * As a data class, copy and componentN cover only the 31 primary-constructor parameters, so copy()
 * of an instance from the second constructor resets orderInfo, isComplete and the other body
 * properties to null and false. payType, country, isSdk, jumpBrowser and payValue are var and feed
 * hashCode, so changing one alters the hash of an instance already held in a HashSet or used as a
 * HashMap key.
 */
data class ServiceOrderInfo(@SerializedName("channel_id") val channelId: String?,
                            @SerializedName("checksum") val checksum: String?,
                            @SerializedName("client_type") val clientType: String?,
                            @SerializedName("m_order_id") val mOderId: String?,
                            @SerializedName("mid") val mid: String?,
                            @SerializedName("order_name") val orderName: String?,
                            @SerializedName("pay_amount") val payAmount: String?,
                            @SerializedName("pay_amount_str") val payAmountStr: String?,
                            @SerializedName("pay_channel") val payChannel: String?,
                            @SerializedName("pay_channel_detail") val payChannelDetail: String?,
                            @SerializedName("pay_type") var payType: String,
                            @SerializedName("phone_number") val phoneNum: String?,
                            @SerializedName("subscription_id") val subscriptionId: String?,
                            @SerializedName("uid") val uid: String?,
                            @SerializedName("unit") val unit: String?,
                            @SerializedName("vip_id") val vipId: String?,
                            @SerializedName("callback_url") val callBackUrl: String?,
                            @SerializedName("userSource") val userSource: String?,
                            @SerializedName("token") val token: String?,
                            @SerializedName("vdmPhoneNumber") val vdmPhoneNumber: String?,
                            @SerializedName("country") var country: String?,
                            @SerializedName("isRealPhone") val isRealPhone: Boolean,
                            @SerializedName("nickname") val userName: String?,
                            @SerializedName("email") val email: String?,
                            @SerializedName("is_sdk") var isSdk: Boolean = false,
                            @SerializedName("user_level") val userLevel: Int = 0,
                            @SerializedName("reason") val reason: String?,
                            @SerializedName("jump_url") val jumpUrl: String?,
                            @SerializedName("jump_browser") var jumpBrowser: String = StringDecoder.decode(""),
                            val returnUrl: String?,
                            var payValue: String = StringDecoder.decode("")){
    /**
     * The order as PayViewModel's nested order tasks post it: the pay service's order, whether it
     * is complete or free, the addition that the pay service gives its pay way, the server's
     * message and the scene. The server fields stay empty (payType "", isRealPhone false), and
     * toString, equals and hashCode leave these six out.
     */
    constructor(
        orderInfo: PrivateCallOrderInfo?, isComplete: Boolean = false, addition: String? = null,
        isFree: Boolean = false, msg: String? = null, scene: EventScene? = null,
    ) : this(null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null,
        null, null, null, null, null, null, null, null, false, null, null, reason = null, jumpUrl = null,
        returnUrl = null) {
        // Kotlin runs the primary constructor, including the null and false initializers of the
        // body properties below, before this body, so these assignments are the ones that remain.
        // For example, constructor(info, isFree = true) leaves isComplete false and isFree true.
        this.orderInfo = orderInfo
        this.isComplete = isComplete
        this.addition = addition
        this.isFree = isFree
        this.msg = msg
        this.scene = scene
    }

    // Declared in the body rather than in the primary constructor, so the primary constructor
    // leaves them at these initial values and only the second constructor or a later assignment
    // changes them.
    var orderInfo: PrivateCallOrderInfo? = null
    var isComplete: Boolean = false
    var addition: String? = null
    var isFree: Boolean = false
    var msg: String? = null
    var scene: EventScene? = null

    // Builds the text by appending every primary field with a label string, in declaration order;
    // the six body properties are never printed.
    override fun toString(): String {
        val builder = StringBuilder()
        // Only this opening label goes through StringDecoder.decode; each field label after it is
        // passed to the appender as a literal string.
        builder.append(StringDecoder.decode("SceondirclvIaedne(rhr=IOfen"))
        StringFieldAppender.appendField(builder, channelId, ",c=kcmu esh")
        StringFieldAppender.appendField(builder, checksum, ",eplyi=Ttecn ")
        StringFieldAppender.appendField(builder, clientType, ",e IdOr=md")
        StringFieldAppender.appendField(builder, mOderId, ",= idm")
        StringFieldAppender.appendField(builder, mid, ",eed=Nrorm a")
        StringFieldAppender.appendField(builder, orderName, ",Aty=oapmn u")
        StringFieldAppender.appendField(builder, payAmount, ",At orm=nyautpS")
        StringFieldAppender.appendField(builder, payAmountStr, ",Ceany=nalph ")
        StringFieldAppender.appendField(builder, payChannel, ",Ceapntal=n eahDlyi")
        StringFieldAppender.appendField(builder, payChannelDetail, ",T pyay=pe")
        StringFieldAppender.appendField(builder, payType, ",n=epmu oNh")
        StringFieldAppender.appendField(builder, phoneNum, ",stdbi i=puInsroc")
        StringFieldAppender.appendField(builder, subscriptionId, ",= idu")
        StringFieldAppender.appendField(builder, uid, ",ti=un ")
        StringFieldAppender.appendField(builder, unit, ",Iivp= d")
        StringFieldAppender.appendField(builder, vipId, ",lUcc kl=laarB")
        StringFieldAppender.appendField(builder, callBackUrl, ",rcsre=uoeuS ")
        StringFieldAppender.appendField(builder, userSource, ",eotk= n")
        StringFieldAppender.appendField(builder, token, ",PNrmu n=edebvomh")
        StringFieldAppender.appendField(builder, vdmPhoneNumber, ",n ruot=cy")
        StringFieldAppender.appendField(builder, country, ",eoiP hR=eslna")
        // The two Booleans go through FieldAppender.appendBoolean and userLevel, the only Int,
        // through GlideOptionsFactory.appendInt; every other field is a String and uses
        // StringFieldAppender.appendField.
        FieldAppender.appendBoolean(builder, isRealPhone, ",r=Nuem eas")
        StringFieldAppender.appendField(builder, userName, ",imea= l")
        StringFieldAppender.appendField(builder, email, ",dsiS= k")
        FieldAppender.appendBoolean(builder, isSdk, ",rle=esuLe v")
        GlideOptionsFactory.appendInt(builder, userLevel, ",sr=n aoe")
        StringFieldAppender.appendField(builder, reason, ",p rmuU=jl")
        StringFieldAppender.appendField(builder, jumpUrl, ",psjo wm=rureB")
        StringFieldAppender.appendField(builder, jumpBrowser, ",ult=nerrr U")
        StringFieldAppender.appendField(builder, returnUrl, ",V=apeu yla")
        // payValue, the last field, is handed to HashHelper.appendAndClose together with ')', and
        // the String it returns is what toString returns.
        return HashHelper.appendAndClose(builder, payValue, ')')
    }

    // Folds each of the 31 fields with the multiply-by-31 step, a null field counting as 0. For
    // example, channelId null and checksum "a" give 0, then 31 * 0 + 97 = 97 before clientType is
    // added. Int multiplication wraps on overflow, so the result stays an Int without any error.
    override fun hashCode(): Int {
        var result = channelId?.hashCode() ?: 0
        result = 31 * result + (checksum?.hashCode() ?: 0)
        result = 31 * result + (clientType?.hashCode() ?: 0)
        result = 31 * result + (mOderId?.hashCode() ?: 0)
        result = 31 * result + (mid?.hashCode() ?: 0)
        result = 31 * result + (orderName?.hashCode() ?: 0)
        result = 31 * result + (payAmount?.hashCode() ?: 0)
        result = 31 * result + (payAmountStr?.hashCode() ?: 0)
        result = 31 * result + (payChannel?.hashCode() ?: 0)
        result = 31 * result + (payChannelDetail?.hashCode() ?: 0)
        // payType, jumpBrowser and payValue are non-null Strings, and isRealPhone and isSdk are
        // non-null Booleans, so these lines need no null fallback.
        result = 31 * result + payType.hashCode()
        result = 31 * result + (phoneNum?.hashCode() ?: 0)
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (vipId?.hashCode() ?: 0)
        result = 31 * result + (callBackUrl?.hashCode() ?: 0)
        result = 31 * result + (userSource?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (vdmPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + isRealPhone.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + isSdk.hashCode()
        // userLevel is an Int and is added as its own value, so a level of 5 adds exactly 5 at
        // this step.
        result = 31 * result + userLevel
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (jumpUrl?.hashCode() ?: 0)
        result = 31 * result + jumpBrowser.hashCode()
        result = 31 * result + (returnUrl?.hashCode() ?: 0)
        result = 31 * result + payValue.hashCode()
        return result
    }

    // Compares the same 31 fields as hashCode, so equal objects always hash alike. Because the six
    // body properties are not compared, two results from the second constructor that differ only
    // in orderInfo or msg are equal and share a hash code.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A data class cannot be open, so this check admits no subclass and keeps equals
        // symmetric.
        if (other !is ServiceOrderInfo) return false

        // Each != on a nullable String is Kotlin's null-aware equality, so two nulls match and a
        // null never matches a value. The first differing field returns false without checking the
        // rest.
        if (channelId != other.channelId) return false
        if (checksum != other.checksum) return false
        if (clientType != other.clientType) return false
        if (mOderId != other.mOderId) return false
        if (mid != other.mid) return false
        if (orderName != other.orderName) return false
        if (payAmount != other.payAmount) return false
        if (payAmountStr != other.payAmountStr) return false
        if (payChannel != other.payChannel) return false
        if (payChannelDetail != other.payChannelDetail) return false
        if (payType != other.payType) return false
        if (phoneNum != other.phoneNum) return false
        if (subscriptionId != other.subscriptionId) return false
        if (uid != other.uid) return false
        if (unit != other.unit) return false
        if (vipId != other.vipId) return false
        if (callBackUrl != other.callBackUrl) return false
        if (userSource != other.userSource) return false
        if (token != other.token) return false
        if (vdmPhoneNumber != other.vdmPhoneNumber) return false
        if (country != other.country) return false
        if (isRealPhone != other.isRealPhone) return false
        if (userName != other.userName) return false
        if (email != other.email) return false
        if (isSdk != other.isSdk) return false
        if (userLevel != other.userLevel) return false
        if (reason != other.reason) return false
        if (jumpUrl != other.jumpUrl) return false
        if (jumpBrowser != other.jumpBrowser) return false
        if (returnUrl != other.returnUrl) return false
        if (payValue != other.payValue) return false

        return true
    }
}
