package com.normetra.app.live.live.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * The room background detail dialog's arguments (app.live.ui3.VideoDatingConfig): the background
 * item's id and the user level that wearing it requires. The wear click (ClickHandler) runs the
 * level check only when both are given.
 */
data class RoomBackgroundDetailDialogParams(
    val itemId: String?,
    val requireLevel: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    /** The write order must match the read order in createFromParcel; a null level is written as a flag 0. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        if (requireLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requireLevel)
        }
    }

    companion object CREATOR : Parcelable.Creator<RoomBackgroundDetailDialogParams> {
        override fun createFromParcel(parcel: Parcel): RoomBackgroundDetailDialogParams {
            val itemId = parcel.readString()
            val requireLevel = if (parcel.readInt() == 0) null else parcel.readInt()
            return RoomBackgroundDetailDialogParams(itemId, requireLevel)
        }

        override fun newArray(size: Int): Array<RoomBackgroundDetailDialogParams?> = arrayOfNulls(size)
    }
}
