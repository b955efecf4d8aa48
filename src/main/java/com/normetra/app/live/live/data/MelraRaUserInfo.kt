/*
 * Gson-mapped user entry parcelled as three strings followed by one int score. MelraRaResultInfo
 * embeds this layout without a class name and rebuilds it through CREATOR.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * melraRa user
 */
data class MelraRaUserInfo(
    @SerializedName("uid")
    private val uid: String? = "",
    @SerializedName("nickname")
    private val nickName: String? = "",
    @SerializedName("avatar_url")
    private val avatarUrl: String? = "",
    @SerializedName("score")
    private val score: Int = 0
) : Parcelable {
    /**
     * readString can return null, and the nullable fields keep that null rather than the ""
     * default that Gson-less construction would give.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * MelraRaResultInfo reads this layout inline, so any change here must be mirrored in both
     * readers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(nickName)
        parcel.writeString(avatarUrl)
        // The score is written last and read last; moving it breaks every parcel that embeds this
        // type.
        parcel.writeInt(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MelraRaUserInfo> {
        override fun createFromParcel(parcel: Parcel): MelraRaUserInfo {
            return MelraRaUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<MelraRaUserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
