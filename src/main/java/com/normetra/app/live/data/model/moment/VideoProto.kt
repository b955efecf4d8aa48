/*
 * Carries a video's AuditScene type, its URLs and its duration, and parcels them by hand, with
 * writeToParcel and CREATOR using the same field order.
 */
package com.normetra.app.live.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import feo.AuditScene

data class VideoProto(
    val videoType: AuditScene? = null,
    val url: String? = null,
    val previewUrl: String? = null,
    val duration: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // videoType is a val, so it smart-casts after this null check without a local copy; a 0
        // flag alone stands for null.
        if (videoType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(videoType.name)
        }
        parcel.writeString(url)
        parcel.writeString(previewUrl)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoProto> {
            override fun newArray(size: Int): Array<VideoProto?>? {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): VideoProto? {
                return VideoProto(
                    if (source.readInt() == 0) null else AuditScene.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString(),
                    source.readInt()
                )
            }
        }
    }
}
