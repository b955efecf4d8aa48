package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * melrara 结果
 */
data class MelraRaResultInfo(
    @SerializedName("top_send_user")
    private val topSendUser: MelraRaUserInfo? = null,
    @SerializedName("top_receive_user")
    private val topReceiveUser: MelraRaUserInfo? = null
) : Parcelable {
    /**
     * A 0 int means null; otherwise a MelraRaUserInfo follows inline. The send user is always read
     * before the receive user, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) MelraRaUserInfo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) MelraRaUserInfo.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Users are written inline rather than through writeParcelable, so no class name goes into the
     * parcel. The reader has to call MelraRaUserInfo.CREATOR itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topSendUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topSendUser.writeToParcel(parcel, flags)
        }
        if (topReceiveUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topReceiveUser.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MelraRaResultInfo> {
        override fun createFromParcel(parcel: Parcel): MelraRaResultInfo {
            return MelraRaResultInfo(parcel)
        }

        override fun newArray(size: Int): Array<MelraRaResultInfo?> {
            return arrayOfNulls(size)
        }
    }
}
