/*
 * Gson-mapped, Parcelable record of one round, holding round and live ids, an int status, and
 * optional time and result details. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Each nullable nested object is preceded by a 0/1 flag int.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import melrara.MelraRaStatus

/**
 * 点 我 点 我 点我pickMe
 */
data class MelraRaDetailInfo(
    @SerializedName("round_id")
    private val roundId: String? = "",
    @SerializedName("live_id")
    private val liveId: String? = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("time_info")
    val timeInfo: MelraRaTimeInfo? = null,
    @SerializedName("result")
    private val result: MelraRaResultInfo? = null
) : Parcelable {
    /**
     * Both flag checks mean the same thing despite the different forms: 0 is null, anything else
     * means a nested object follows inline and is read through that type's CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else MelraRaTimeInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) MelraRaResultInfo.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roundId)
        parcel.writeString(liveId)
        parcel.writeInt(status)
        // The flag is written even when the object is absent, so the reader always consumes one
        // int per nested field.
        if (timeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeInfo.writeToParcel(parcel, flags)
        }
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MelraRaDetailInfo> {
        override fun createFromParcel(parcel: Parcel): MelraRaDetailInfo {
            return MelraRaDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<MelraRaDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only the PICK_ME_STATUS_PROCESSING and PICK_ME_STATUS_RESULT values count as active; any
     * other int, including unknown ones, returns false.
     */
    fun isMelraRaActive(): Boolean {
        return status == MelraRaStatus.PICK_ME_STATUS_PROCESSING.value ||
                status == MelraRaStatus.PICK_ME_STATUS_RESULT.value
    }
}
