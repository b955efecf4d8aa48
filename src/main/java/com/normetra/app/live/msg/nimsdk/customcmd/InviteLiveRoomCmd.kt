/*
 * Carries a target uid, optional GuideData and a source string as a notification command that can
 * travel in a Parcel.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.GuideData

data class InviteLiveRoomCmd(
    @SerializedName("to_uid")
    val toUid: String,
    @SerializedName("guide_data")
    val guideData: GuideData?,
    val source: String,
): NotificationCmd(), Parcelable {

    /**
     * Builds an instance with empty strings and no guide data.
     */
    constructor() : this("", null, "")

    /**
     * Null strings from the Parcel become empty strings so the non-null properties hold. Fields
     * are read in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readParcelable(InviteLiveRoomCmd::class.java.classLoader),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toUid)
        // writeParcelable records the object's class along with its data, so readParcelable can
        // rebuild the GuideData, or null if none was written.
        parcel.writeParcelable(guideData, flags)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteLiveRoomCmd> {
        override fun createFromParcel(parcel: Parcel): InviteLiveRoomCmd {
            return InviteLiveRoomCmd(parcel)
        }

        override fun newArray(size: Int): Array<InviteLiveRoomCmd?> {
            return arrayOfNulls(size)
        }
    }
}
