/*
 * Describes a picked video by URI, name, duration, size and type, with an optional compressed URI,
 * and lets it travel as a Parcelable. writeToParcel and createFromParcel must handle the fields in
 * exactly the same order. The type is written by VideoType's own writeToParcel and read back
 * through VideoType.CREATOR.
 */
package com.normetra.app.live.lib_commons.model.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class VideoInfo(
    val uri: Uri,
    val name: String,
    val duration: Long,
    val size: Long,
    var type: VideoType,

    var compressedUri: Uri? = null,
) : FileInfo, GpPickMediaFileInfo, Parcelable {
    override fun fileType(): FileType {
        return type
    }

    override fun uri(): Uri {
        return uri
    }

    /**
     * Returns the same uri as uri(), never compressedUri.
     */
    override fun contentUri(): Uri {
        return uri
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
        dest.writeLong(duration)
        dest.writeLong(size)
        type.writeToParcel(dest, flags)
        dest.writeParcelable(compressedUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            // uri and name are asserted non-null, so a parcel that yields null for either one
            // throws. compressedUri may come back null.
            return VideoInfo(
                parcel.readParcelable(VideoInfo::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                VideoType.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(VideoInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
