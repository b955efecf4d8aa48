/*
 * Holds a sub-tag's name and tag_enum, read from JSON by Gson and carried between Android
 * components through Parcelable.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotAndLiveSubTag(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("tag_enum")
    val tagEnum: String? = ""
) : Parcelable {

    /**
     * Writes name and then tagEnum; createFromParcel reads them back in this same order, so the
     * two must stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(tagEnum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable contract looks the creator up by that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<HotAndLiveSubTag> {
        override fun createFromParcel(parcel: Parcel): HotAndLiveSubTag {
            return HotAndLiveSubTag(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HotAndLiveSubTag?> {
            return arrayOfNulls(size)
        }
    }

}
