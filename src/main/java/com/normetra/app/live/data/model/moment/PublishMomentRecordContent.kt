/*
 * Holds one piece of record content and moves it through a Parcel: its type, cover, duration,
 * timing, ids, a list of item entries and a local video path. writeToParcel writes the fields in
 * declaration order, and CREATOR rebuilds them in that same order. The type enum is written by
 * name. The infos list is written as a presence flag, then a count, then each
 * PublishMomentRecordContentInfo, which handles its own fields.
 */
package com.normetra.app.live.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import record.RecordContentType

data class PublishMomentRecordContent(
    var type: RecordContentType,
    var coverUrl: String? = null,
    var duration: Int = 0,
    var ctime: Long = 0,
    var isNew: Boolean = false,
    var uid: String? = null,
    var liveId: String? = null,
    var infos: List<PublishMomentRecordContentInfo>? = null,
    var localVideoPath: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // type is non-null, so its name goes out without a flag; the reader uses !! and valueOf,
        // which throws if the name is not a RecordContentType constant.
        parcel.writeString(type.name)
        parcel.writeString(coverUrl)
        parcel.writeInt(duration)
        parcel.writeLong(ctime)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(uid)
        parcel.writeString(liveId)
        val infos = this.infos
        if (infos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two infos are written as 1, 2, then each one's id, itemUrl and ctime.
            // An empty list writes 1, 0 and reads back as an empty list, not null, so null and
            // empty stay distinct.
            parcel.writeInt(infos.size)
            infos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // localVideoPath follows the list, so the reader must consume every element first; a count
        // that disagrees with the elements written would shift this string.
        parcel.writeString(localVideoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Decided by the type alone; no other field is checked.
     */
    fun isLocalVideo() =
        type == RecordContentType.MOMENT_RECORD_CONTENT_TYPE_LOCAL_VIDEO

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PublishMomentRecordContent> {
            override fun newArray(size: Int): Array<PublishMomentRecordContent?>? {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): PublishMomentRecordContent? {
                return PublishMomentRecordContent(
                    RecordContentType.valueOf(source.readString()!!),
                    source.readString(),
                    source.readInt(),
                    source.readLong(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    // Presence flag, then element count, then the elements
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val list = ArrayList<PublishMomentRecordContentInfo>(size)
                        repeat(size) {
                            // Each call consumes exactly one info's three fields, leaving the
                            // parcel at the next element or, after the last one, at
                            // localVideoPath.
                            list.add(PublishMomentRecordContentInfo.CREATOR.createFromParcel(source))
                        }
                        list
                    },
                    source.readString(),
                )
            }
        }
    }
}
