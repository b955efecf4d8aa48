/*
 * Describes a link attachment by kind, icon, title and url, and flattens it to a Parcel. The kind
 * is written as a flag and an enum name, then the three strings follow in order. CREATOR reads the
 * same sequence, and toString joins decoded literal pieces with the field values.
 */
package com.normetra.app.live.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import strings.StringDecoder
import types.LinkType

data class LinkProto @JvmOverloads constructor(
    val linkType: LinkType? = null,
    val icon: String? = null,
    val title: String? = null,
    val url: String? = null
) : Parcelable {

    override fun toString(): String {
        return StringDecoder.decode("LrlynoTki=(iktonePp") + linkType +
            StringDecoder.decode(",no=ic ") + icon +
            StringDecoder.decode(",litt= e") + title +
            StringDecoder.decode(",= rlu") + url + ")"
    }

    // ======================================================================================
    // Parcelable Implementation
    // ======================================================================================

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (linkType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The enum is stored by name rather than ordinal, so reordering LinkType constants
            // keeps the format readable, while renaming one makes valueOf fail on read.
            parcel.writeString(linkType.name)
        }
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkProto> = object : Parcelable.Creator<LinkProto> {
            override fun createFromParcel(parcel: Parcel): LinkProto {
                return LinkProto(
                    linkType = if (parcel.readInt() == 0) null else LinkType.valueOf(parcel.readString()!!),
                    icon = parcel.readString(),
                    title = parcel.readString(),
                    url = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LinkProto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
