/*
 * Carries one moment: momentId, publishAt, uid, version, optional rich text, attachments, stats
 * and extend data, plus three mutable fields outside the constructor. writeToParcel writes the
 * four longs, then each optional part as a 0/1 flag followed by that part's own parcel data.
 * CREATOR reads them back in the same order and hands each part to that part's creator. Nested
 * parts such as AttachmentsProto write their own inner flags, so the whole moment becomes one flat
 * stream that must be read front to back.
 */
package com.normetra.app.live.data.model.moment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MomentData @JvmOverloads constructor(
    var momentId: Long = 0L,
    var publishAt: Long = 0L,
    var uid: Long = 0L,
    var version: Long = 0L,
    var text: RichText? = null,
    var attachments: AttachmentsProto? = null,
    var momentStats: MomentStatsProto? = null,
    var momentExtend: MomentExtend? = null
) : Parcelable {

    // ========== FIELDS OUTSIDE THE CONSTRUCTOR ==========
    // They are excluded from toString(), equals(), hashCode(), and Parcelable.

    var commentCount: Long = 0
    /**
     * Like commentCount above, views and followStatus are neither restored by CREATOR nor carried
     * over by copy(), so code that parcels or copies a moment must set all three again.
     */
    var views: Long = 0
    var followStatus: String? = null

    // ======================================================================================
    // Parcelable Implementation
    // ======================================================================================

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(momentId)
        parcel.writeLong(publishAt)
        parcel.writeLong(uid)
        parcel.writeLong(version)

        val text = this.text
        if (text == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }

        val attachments = this.attachments
        if (attachments == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            attachments.writeToParcel(parcel, flags)
        }

        val momentStats = this.momentStats
        if (momentStats == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            momentStats.writeToParcel(parcel, flags)
        }

        val momentExtend = this.momentExtend
        if (momentExtend == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            momentExtend.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentData> = object : Parcelable.Creator<MomentData> {
            override fun createFromParcel(parcel: Parcel): MomentData {
                // Example: a moment with only attachments is read as four longs, int 0 for text,
                // int 1 and the AttachmentsProto record, then ints 0 and 0 for stats and extend.
                return MomentData(
                    momentId = parcel.readLong(),
                    publishAt = parcel.readLong(),
                    uid = parcel.readLong(),
                    version = parcel.readLong(),
                    text = if (parcel.readInt() == 0) null else parcelableCreator<RichText>().createFromParcel(parcel),
                    attachments = if (parcel.readInt() == 0) null else AttachmentsProto.CREATOR.createFromParcel(parcel),
                    momentStats = if (parcel.readInt() == 0) null else MomentStatsProto.CREATOR.createFromParcel(parcel),
                    momentExtend = if (parcel.readInt() == 0) null else MomentExtend.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MomentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
