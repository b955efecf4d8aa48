/*
 * Describes one reward item with five nullable string fields read from JSON, and parcels them as
 * five strings in declaration order.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardListInfo(
    @SerializedName("item_type")
    val itemType: String?,
    @SerializedName("item_id")
    val itemId: String?,
    @SerializedName("item_desc")
    val itemDesc: String?,
    @SerializedName("item_num")
    val itemNum: String?,
    @SerializedName("item_rsc_url")
    val itemRscUrl: String?
) : Parcelable {
    /**
     * The no-argument constructor leaves every field null.
     */
    constructor() : this(null,null,null,null,null)
    /**
     * These positional reads must follow the write order below, because all fields are strings and
     * swapping any two would mix up values without error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemType)
        parcel.writeString(itemId)
        parcel.writeString(itemDesc)
        parcel.writeString(itemNum)
        parcel.writeString(itemRscUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * RechargeRewardInfo calls this CREATOR once for each list entry when it rebuilds its
         * rewardList.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardListInfo> {
            override fun createFromParcel(parcel: Parcel): RewardListInfo {
                return RewardListInfo(parcel)
            }

            override fun newArray(size: Int): Array<RewardListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
