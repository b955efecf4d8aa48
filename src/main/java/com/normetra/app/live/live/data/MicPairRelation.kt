/*
 * Gson-mapped pairing of two users with their mic indices and a resource key, parcelled as two
 * strings, two ints, then a string. Every field is non-null, so reading normalises missing
 * strings.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MicPairRelation(
    @SerializedName("left_uid")
    private val leftUid: String,
    @SerializedName("right_uid")
    private val rightUid: String,
    @SerializedName("left_mic_index")
    val leftMicIndex: Int,
    @SerializedName("right_mic_index")
    val rightMicIndex: Int,
    @SerializedName("res_key")
    val resKey: String,
) : Parcelable {
    /**
     * orEmpty turns a null string read from the parcel into "", so the non-null uid and key fields
     * never receive null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
    ) {
    }

    /**
     * The field order here is the read order in the Parcel constructor and must change in both
     * places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftUid)
        parcel.writeString(rightUid)
        parcel.writeInt(leftMicIndex)
        parcel.writeInt(rightMicIndex)
        parcel.writeString(resKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MicPairRelation> {
        override fun createFromParcel(parcel: Parcel): MicPairRelation {
            return MicPairRelation(parcel)
        }

        override fun newArray(size: Int): Array<MicPairRelation?> {
            return arrayOfNulls(size)
        }
    }
}
