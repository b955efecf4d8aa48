/*
 * Carries anchor, agent and user identifiers plus a transfer flag, and parcels them for passing
 * between Android components. The parcel order differs from the constructor order, so
 * writeToParcel and createFromParcel must be kept in step field by field.
 */
package com.normetra.app.live.data.model.follow

import android.os.Parcel
import android.os.Parcelable

data class AfterCallActionFollowData(
    val anchorUid: String,
    val anchorNickname: String,
    val anchorAvatar: String,
    val agentUid: String,
    val uid: Long,
    val isTransfer: Boolean
) : Parcelable {

    constructor(): this("","","","",0L,false)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // uid is written first even though it is fifth in the constructor.
        parcel.writeLong(uid)
        parcel.writeString(anchorUid )
        parcel.writeString(anchorNickname )
        parcel.writeString(anchorAvatar )
        // The Boolean is stored as an Int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt( if (isTransfer) 1 else 0)
        parcel.writeString(agentUid )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AfterCallActionFollowData> {
        override fun createFromParcel(parcel: Parcel): AfterCallActionFollowData {
            // Read in the same order writeToParcel writes
            val uid = parcel.readLong()
            val anchorUid = parcel.readString().orEmpty()
            val anchorNickname = parcel.readString().orEmpty()
            val anchorAvatar = parcel.readString().orEmpty()
            val isTransfer = parcel.readInt() != 0
            val agentUid = parcel.readString().orEmpty()
            // Arguments are passed by position in constructor order, not in read order.
            return AfterCallActionFollowData(anchorUid, anchorNickname, anchorAvatar, agentUid, uid, isTransfer)
        }

        override fun newArray(size: Int): Array<AfterCallActionFollowData?> {
            return arrayOfNulls(size)
        }
    }
}
