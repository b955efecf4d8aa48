/*
 * Carries the reward detail fields named by the JSON keys. It flattens them into a Parcel as four
 * ints followed by the nullable frame URL string, in the same order the parcel constructor reads
 * them back.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import strings.StringScrambler

data class RewardDetail(
    @SerializedName("discount_percent")
    val discountPercent: Int,
    @SerializedName("portrait_frame_url")
    val portraitFrameUrl: String?,
    @SerializedName("vip_days")
    val vipDays: Int,
    @SerializedName("cash_level")
    val cashLevel: Int,
    @SerializedName("portrait_frame")
    val portraitFrame: Int
) : Parcelable {
    /**
     * The no-argument constructor zeroes every int and takes the frame URL from
     * StringScrambler.unscramble.
     */
    constructor() : this(0,StringScrambler.unscramble(""),0,0,0)
    // Named arguments keep the reads in the order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        discountPercent = parcel.readInt(),
        vipDays = parcel.readInt(),
        cashLevel = parcel.readInt(),
        portraitFrame = parcel.readInt(),
        portraitFrameUrl = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(discountPercent)
        parcel.writeInt(vipDays)
        parcel.writeInt(cashLevel)
        parcel.writeInt(portraitFrame)
        // The URL is written last as a nullable string, so a null URL is read back as null.
        parcel.writeString(portraitFrameUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * RechargeRewardInfo calls this CREATOR after it reads a presence marker of 1 for its
         * detail.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardDetail> {
            override fun createFromParcel(parcel: Parcel): RewardDetail {
                return RewardDetail(parcel)
            }

            override fun newArray(size: Int): Array<RewardDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
