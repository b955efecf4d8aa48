/*
 * Parcels the extra data attached to a moment: two nullable strings, a flag and an optional
 * GiftResource value. CREATOR reads them back in exactly the order writeToParcel writes them.
 */
package com.normetra.app.live.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import feo.GiftResource

data class MomentExtendData(
    var deeplink: String? = null,
    var followStatus: String? = null,
    var canCall: Boolean = false,
    var liveStatus: GiftResource? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the nullable strings need no
        // separate presence flag.
        dest.writeString(deeplink)
        dest.writeString(followStatus)
        // The Boolean is written as an Int, 1 for true, and any nonzero value reads back as true.
        dest.writeInt(if (canCall) 1 else 0)
        val liveStatus = this.liveStatus
        if (liveStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its constant name, so the reading side needs a constant with
            // the same name; GiftResource.valueOf throws IllegalArgumentException otherwise.
            dest.writeString(liveStatus.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MomentExtendData> {
            override fun newArray(size: Int): Array<MomentExtendData?>? {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): MomentExtendData? {
                return MomentExtendData(
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else GiftResource.valueOf(source.readString()!!)
                )
            }
        }
    }
}
