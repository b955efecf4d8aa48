/*
 * Describes a recharge reward offer that Gson fills from the serialized JSON keys, and lets it
 * move between Android components as a Parcelable. Writing and reading must keep the same field
 * order. Each nullable part is preceded by an int marker, and nested RewardDetail and
 * RewardListInfo objects are written and rebuilt through their own writeToParcel and CREATOR.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RechargeRewardInfo(
    @SerializedName("display_ttl")
    val displayTtl: Int,
    @SerializedName("had_consumed")
    val hadConsumed: Boolean,
    @SerializedName("can_enter")
    val canEnter: Boolean,
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("detail")
    val detail: RewardDetail?,
    @SerializedName("reward_list")
    val rewardList: List<RewardListInfo>?
) : Parcelable {
    /**
     * The no-argument defaults leave canEnter true while every other flag is false, and both
     * nested parts are null.
     */
    constructor() : this(0,false,true,false,null,null)
    /**
     * Booleans travel as ints, and any nonzero value read back counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else RewardDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // After a marker of 1 come the size and then that many entries, so a size of 0 yields
            // an empty list rather than null.
            val size = parcel.readInt()
            val list = ArrayList<RewardListInfo>(size)
            repeat(size) {
                list.add(RewardListInfo.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayTtl)
        parcel.writeInt(if (hadConsumed) 1 else 0)
        parcel.writeInt(if (canEnter) 1 else 0)
        parcel.writeInt(if (enable) 1 else 0)
        if (detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detail.writeToParcel(parcel, flags)
        }
        if (rewardList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two items the parcel receives 1, then 2, then each item's five strings in turn.
            parcel.writeInt(rewardList.size)
            rewardList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RechargeRewardInfo> {
            override fun createFromParcel(parcel: Parcel): RechargeRewardInfo {
                return RechargeRewardInfo(parcel)
            }

            override fun newArray(size: Int): Array<RechargeRewardInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
