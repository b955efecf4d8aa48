package com.normetra.app.live.internal.controller

import android.os.Parcel
import android.os.Parcelable
import app.call.state.ProductKind
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * The parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
data class PayParam(
    val orderId: String,
    val amount: String,
    val productId: String,
    val payScene : EventScene,
    val oriPrice:String,
    val disPrice:String,
    val targetUid: String,
    val productType: String,
    val payTagId: String,
    val wType : String,
): Parcelable{

    /**
     * No-arg form: empty strings, the UNKNOWN scene, and a fixed default productType.
     */
    constructor() : this(
        orderId = "",
        amount = "",
        productId = "",
        payScene = EventScene.UNKNOWN,
        oriPrice = "",
        disPrice = "",
        targetUid = "",
        productType = AppUtils.unscramble("tcpniy_oe"),
        payTagId = "",
        wType = ""
    )

    /**
     * Null strings read back as "". The scene goes through valueOf, which throws
     * IllegalArgumentException for an empty or unknown name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        EventScene.valueOf(parcel.readString() ?: ""),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    ) {
    }

    /** The product kind that PayTypeEvent carries: "type_vip" is the VIP product, as queryOrder tells them apart. */
    fun payType(): ProductKind = if (productType == "type_vip") ProductKind.Vip else ProductKind.Coin

    // The pay-result report's values, read from the fields that hold them: the goods is the
    // product, the channel the pay way (wType), the scene its name, the source the entry's tag,
    // the business type the product type and the app's trade id its order id.
    fun goodsId(): String = productId
    fun channel(): String = wType
    fun scene(): String = payScene.name
    fun source(): String = payTagId
    fun bizType(): String = productType
    fun tradeId(): String = orderId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(amount)
        parcel.writeString(productId)
        // Stored by enum name, so the constant must still exist when the parcel is read.
        parcel.writeString(payScene.name)
        parcel.writeString(oriPrice)
        parcel.writeString(disPrice)
        parcel.writeString(targetUid)
        parcel.writeString(productType)
        parcel.writeString(payTagId)
        parcel.writeString(wType)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayParam> {
        override fun createFromParcel(parcel: Parcel): PayParam {
            return PayParam(parcel)
        }

        override fun newArray(size: Int): Array<PayParam?> {
            return arrayOfNulls(size)
        }
    }
}
