/*
 * Holds one decoration item's fields and flattens them into an Android Parcel so the item can be
 * passed between components. writeToParcel writes the fourteen fields in constructor order, and
 * CREATOR reads them back in that same order to rebuild an equal instance.
 */
package com.normetra.app.live.data.model.decoration

import android.os.Parcel
import android.os.Parcelable

data class Decoration(
    val itemId: String,
    val itemType: String,
    val itemUtype: Int,
    val itemName: String,
    val itemRscType: String,
    val itemRscUrl: String,
    val itemAnimUrl: String,
    val itemDisplayUrl: String,
    val coins: Int,
    val effectiveDay: Int,
    val ext: String,
    val isOnline: Int,
    val ctime: Long,
    val utime: Long,
) : Parcelable {

    /**
     * No-argument constructor that fills every field with an empty string or zero.
     */
    constructor(): this("","",0,"","",
        "","","",0,
        0,"",0,0L,0L)

    /**
     * Each write's type and position must match the reads in createFromParcel; swapping or
     * inserting one field shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId )
        parcel.writeString(itemType )
        parcel.writeInt(itemUtype )
        parcel.writeString(itemName )
        parcel.writeString(itemRscType )
        parcel.writeString(itemRscUrl )
        parcel.writeString(itemAnimUrl )
        parcel.writeString( itemDisplayUrl)
        parcel.writeInt(coins )
        parcel.writeInt(effectiveDay )
        parcel.writeString( ext)
        parcel.writeInt( isOnline)
        parcel.writeLong(ctime )
        parcel.writeLong(utime )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Decoration> {
        override fun createFromParcel(parcel: Parcel): Decoration {
            // orEmpty turns a null string read into an empty one, so the non-null String fields
            // are always filled.
            return Decoration(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<Decoration?> {
            return arrayOfNulls(size)
        }
    }

}
