/*
 * Holds one image's kind, url and pixel size. It writes them to a Parcel as an optional enum name,
 * the url string, then width and height, and CREATOR reads them back in that order. toString joins
 * decoded literal pieces with the field values.
 */
package com.normetra.app.live.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import strings.StringDecoder
import types.ImageType

data class ImageProto @JvmOverloads constructor(
    val imageType: ImageType? = null,
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable {

    override fun toString(): String {
        return StringDecoder.decode("IP(e=rmpeamoeigyTatgo") + imageType +
            StringDecoder.decode(",= rlu") + url +
            StringDecoder.decode(",tiwd= h") + width +
            StringDecoder.decode(",gh=t ihe") + height + ")"
    }

    // ======================================================================================
    // Parcelable Implementation
    // ======================================================================================

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (imageType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(imageType.name)
        }
        // writeString accepts null, so url needs no separate flag, unlike imageType, which is
        // stored by name behind a flag.
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageProto> = object : Parcelable.Creator<ImageProto> {
            override fun createFromParcel(parcel: Parcel): ImageProto {
                return ImageProto(
                    imageType = if (parcel.readInt() == 0) null else ImageType.valueOf(parcel.readString()!!),
                    url = parcel.readString(),
                    width = parcel.readInt(),
                    height = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ImageProto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
