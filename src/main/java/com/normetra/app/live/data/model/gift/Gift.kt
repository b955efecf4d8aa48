/*
 * Describes a gift with its id, optional name, icon and type, displayed coin price and amount. It
 * parcels those six fields in declaration order for Android.
 */
package com.normetra.app.live.data.model.gift

import android.os.Parcel
import android.os.Parcelable

data class Gift(
    val giftId: Long,
    val giftName: String?,
    val giftIcon: String?,
    val giftType: String?,
    val giftDisplayCoins: Long,
    val amount: Long,
) : Parcelable {

    /**
     * No-argument constructor that sets numbers to zero and strings to null.
     */
    constructor() : this(0L, null, null, null, 0L, 0L)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(giftId)
        parcel.writeString(giftName)
        parcel.writeString(giftIcon)
        parcel.writeString(giftType)
        parcel.writeLong(giftDisplayCoins)
        parcel.writeLong(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gift> = object : Parcelable.Creator<Gift> {
            // Reads fields in writeToParcel's order; readString may return null, which the
            // nullable fields accept.
            override fun createFromParcel(parcel: Parcel) = Gift(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<Gift?>(size)
        }
    }
}
