/*
 * Groups a moment's attachment kind with optional image, video and link lists, and flattens them
 * into an Android Parcel and back. writeToParcel writes the type as its enum name and each list as
 * a flag, a size and then the items, with each item written by its own writeToParcel. CREATOR
 * reads the same sequence in the same order, so the two sides must change together. A null list
 * and an empty list stay distinct across the round trip.
 */
package com.normetra.app.live.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import types.AttachmentType

data class AttachmentsProto @JvmOverloads constructor(
    val type: AttachmentType? = null,
    val images: List<ImageProto>? = null,
    val videos: List<VideoProto>? = null,
    val links: List<LinkProto>? = null
) : Parcelable {

    // ======================================================================================
    // Parcelable Implementation
    // ======================================================================================

    // Each list is written as a presence flag, then its size, then every item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks a null type; otherwise the enum constant's name follows, and the reader
        // rebuilds it with valueOf, which throws if that name matches no AttachmentType constant.
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }

        if (images == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            // Example: two images write the ints 1 and 2, then two ImageProto records; an empty
            // list writes 1 and 0 and nothing more.
            for (image in images) image.writeToParcel(parcel, flags)
        }

        if (videos == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            for (video in videos) video.writeToParcel(parcel, flags)
        }

        if (links == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (link in links) link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentsProto> = object : Parcelable.Creator<AttachmentsProto> {
            override fun createFromParcel(parcel: Parcel): AttachmentsProto {
                // Named arguments are evaluated in the order written here, which matches the write
                // order of type, images, videos and links; reordering them would misread the
                // stream.
                return AttachmentsProto(
                    type = if (parcel.readInt() == 0) null else AttachmentType.valueOf(parcel.readString()!!),
                    images = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<ImageProto>(size).also { list ->
                            repeat(size) { list.add(ImageProto.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    videos = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<VideoProto>(size).also { list ->
                            repeat(size) { list.add(VideoProto.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    links = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<LinkProto>(size).also { list ->
                            repeat(size) { list.add(LinkProto.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AttachmentsProto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
