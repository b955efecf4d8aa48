/*
 * Holds a fan membership level and icon that Gson fills from the "member_level" and "member_icon"
 * JSON keys, and that can travel through a Parcel. writeToParcel writes the level and then the
 * icon, and Creator rebuilds an instance by reading them back in that same order.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util3.AppUtils

data class FansInfo(
    @SerializedName("member_level")
    var memberLevel: Int = -1,
    @SerializedName("member_icon")
    var memberIcon: String? = AppUtils.unscramble("")
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int is written before the string, and createFromParcel depends on this order.
        parcel.writeInt(memberLevel)
        parcel.writeString(memberIcon)
    }

    class Creator : Parcelable.Creator<FansInfo> {
        override fun createFromParcel(parcel: Parcel): FansInfo {
            // Reads in the same order that writeToParcel writes, so changing one side without the
            // other would corrupt the values.
            return FansInfo(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FansInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FansInfo> = Creator()
    }

}
