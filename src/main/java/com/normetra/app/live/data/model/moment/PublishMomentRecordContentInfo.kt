/*
 * Holds one entry of a record's item list and parcels it as an Int id, a nullable URL string and a
 * Long time.
 */
package com.normetra.app.live.data.model.moment

import android.os.Parcel
import android.os.Parcelable

data class PublishMomentRecordContentInfo(
    val id: Int = 0,
    var itemUrl: String? = null,
    var ctime: Long = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(itemUrl)
        parcel.writeLong(ctime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PublishMomentRecordContentInfo> {
            override fun newArray(size: Int): Array<PublishMomentRecordContentInfo?>? {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): PublishMomentRecordContentInfo? {
                // The reads follow the write order of id, itemUrl and ctime; reordering them would
                // misread the parcel, because the types differ.
                return PublishMomentRecordContentInfo(source.readInt(), source.readString(), source.readLong())
            }
        }
    }
}
