/*
 * Represents one recipient entry of a batch gift, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Creator move only the six constructor
 * fields, in one fixed order, so giftExt comes back null after a parcel round trip.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BatchGiftDetails(
    @SerializedName("to_uid")
    var toUid: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("specie")
    val specie: Int = 0,
    @SerializedName("specie_type")
    val specieType: Int = 0,
    @SerializedName("record_id")
    var recordId: String? = null,
    @SerializedName("extra_specie")
    var extraSpecie: Int = 0
) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString, and it is not parceled.
     */
    @SerializedName("interactive_infos")
    var giftExt: List<GiftExt>? = null

    class Creator : Parcelable.Creator<BatchGiftDetails> {
        /**
         * Reads must follow writeToParcel's order exactly (string, string, int, int, string, int);
         * changing either side alone misaligns every later field.
         */
        override fun createFromParcel(parcel: Parcel): BatchGiftDetails = BatchGiftDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<BatchGiftDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchGiftDetails> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toUid)
        parcel.writeString(nickname)
        parcel.writeInt(specie)
        parcel.writeInt(specieType)
        parcel.writeString(recordId)
        parcel.writeInt(extraSpecie)
    }
}
