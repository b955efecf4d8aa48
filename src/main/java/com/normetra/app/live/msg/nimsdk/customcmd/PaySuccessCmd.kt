/*
 * Describes a completed purchase that arrives as a notification command. Gson maps each snake_case
 * key to a property through SerializedName. Every constructor parameter has a default, so an
 * instance can be built with no arguments. toString writes every field in declaration order
 * through helper appenders. Two computed flags read the purchase count and the coupon value:
 * isFirstPay holds only when the total purchase count is exactly 1, so 0 or 2 give false.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import boolfield.BooleanFieldAppender
import com.google.gson.annotations.SerializedName
import intfield.IntFieldAppender
import lastbool.LastBooleanAppender
import strings.StringDecoder
import stringfield.StringFieldAppender

data class PaySuccessCmd(
    val uid: String? = StringDecoder.decode(""),
    val price: Double = 0.0,
    @SerializedName("firebase_price")
    val firebasePrice: Double = 0.0,
    @SerializedName("facebook_price")
    val facebookPrice: Double = 0.0,
    @SerializedName("kochava_price")
    val kochavaPrice: Double = 0.0,
    @SerializedName("callback_type")
    val callbackType: String? = StringDecoder.decode(""),
    @SerializedName("product_id")
    val productId: String? = StringDecoder.decode(""),
    @SerializedName("is_facebook")
    val isFacebook: Boolean = false,
    @SerializedName("is_firebase")
    val isFirebase: Boolean = false,
    @SerializedName("is_kochava")
    val isKochava: Boolean = false,
    @SerializedName("is_adjust")
    val isAdjust: Boolean = false,
    // 累计充值次数
    @SerializedName("total_purchase_times")
    val totalPurchaseTimes: Int = 0,
    @SerializedName("product_kind")
    val productKind: Int = 0,
    /**
     * 连续充值次数
     */
    @SerializedName("continuous_purchase_times")
    val continuousTimes: Int = 0,

    @SerializedName("monthly_card_type")
    val vipCardType: String = StringDecoder.decode(""),

    @SerializedName("products_change")
    val productsChange: Boolean = false,

    /**
     * 是否使用优惠券 1表示使用
     */
    @SerializedName("use_coupon")
    val useCoupon: Int = 0,

    /**
     * 是否为d0购买
     */
    @SerializedName("is_firstpurchase_d0")
    val isFirstPurchaseD0: Boolean = false,

    /**
     * 是否为d0复购
     */
    @SerializedName("is_repurchase_d0")
    val isRepurchaseD0: Boolean = false,

    /**
     * 是否为d0New Roi
     */
    @SerializedName("is_new_roi_d0")
    val isNewRoiD0: Boolean = false,

    /**
     * 是否为d0Re Roi
     */
    @SerializedName("is_re_roi_d0")
    val isReRoiD0: Boolean = false,
) : NotificationCmd() {
    override fun toString(): String {
        // Builds the text in one StringBuilder; calls and their literals must stay paired and in
        // this order, since each literal is tied to the call it is passed to.
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("PcCiSsdc(uusyaed=m"))
        StringFieldAppender.appendField(builder, uid, ",crpi= e")
        // Prices go straight to StringBuilder.append, so they print in Kotlin's default Double
        // form, such as 0.0 for a default or 4.99.
        builder.append(price)
        builder.append(StringDecoder.decode(",eP=biirreescfa "))
        builder.append(firebasePrice)
        builder.append(StringDecoder.decode(",eP=biarcekocfo "))
        builder.append(facebookPrice)
        builder.append(StringDecoder.decode(",hr vea=Pcoacki"))
        builder.append(kochavaPrice)
        builder.append(StringDecoder.decode(",lT aeb=klacpcy"))
        StringFieldAppender.appendField(builder, callbackType, ",ddo=crpuI t")
        StringFieldAppender.appendField(builder, productId, ",aosoF=bekic ")
        BooleanFieldAppender.appendField(builder, isFacebook, ",issaF=beeir ")
        BooleanFieldAppender.appendField(builder, isFirebase, ",oaK=hsicv a")
        BooleanFieldAppender.appendField(builder, isKochava, ",d=jits Aus")
        BooleanFieldAppender.appendField(builder, isAdjust, ",acT=laets rshomitueP")
        // Int fields, including the coupon value, print as plain numbers through their own helper,
        // separate from the string and boolean helpers.
        IntFieldAppender.appendField(builder, totalPurchaseTimes, ",dipt Ko=drcnu")
        IntFieldAppender.appendField(builder, productKind, ",tueoosiinmuc nT=s")
        IntFieldAppender.appendField(builder, continuousTimes, ",Cyvd Tp=eirpa")
        StringFieldAppender.appendField(builder, vipCardType, ",dCeoh t=srgnpcau")
        BooleanFieldAppender.appendField(builder, productsChange, ",Cne=usuoo p")
        IntFieldAppender.appendField(builder, useCoupon, ",ius sh=teFar0crDsPi")
        BooleanFieldAppender.appendField(builder, isFirstPurchaseD0, ",eh0Ra r=csDeiusp")
        BooleanFieldAppender.appendField(builder, isRepurchaseD0, ",eDsiN=oR0iw ")
        BooleanFieldAppender.appendField(builder, isNewRoiD0, ",e0R=osiRD i")
        // The final field uses a helper that also receives the closing parenthesis, so it must
        // remain the last call.
        return LastBooleanAppender.appendLast(builder, isReRoiD0, ')')
    }

    /**
     * 首充
     */
    val isFirstPay: Boolean
        get() = totalPurchaseTimes == 1

    // Any value other than exactly 1, such as 0 or 2, reads as no coupon.
    val isHaveUseCoupon: Boolean
        get() = useCoupon == 1
}
