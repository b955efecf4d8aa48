/*
 * Models one comment: commentId, uid, momentId, rootCommentId, referCommentId and referUid, plus
 * optional text, the commentAt timestamp, stats and extend data. writeToParcel writes the six ids
 * as longs, then the flag-guarded text, the commentAt long, and the flag-guarded stats and extend.
 * CREATOR consumes the stream in exactly that order. Because the constructor properties are var,
 * mutating one changes equals and hashCode, which matters if a comment is held in a hash set or
 * used as a map key.
 */
package com.normetra.app.live.data.model.moment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MomentComment @JvmOverloads constructor(
    var commentId: Long = 0L,
    var uid: Long = 0L,
    var momentId: Long = 0L,
    var rootCommentId: Long = 0L,
    var referCommentId: Long = 0L,
    var referUid: Long = 0L,
    var text: RichText? = null,
    var commentAt: Long = 0L,
    var commentStats: MomentCommentStats? = null,
    var commentExtend: CommentExtend? = null
) : Parcelable {

    // ======================================================================================
    // Fields outside the constructor: not part of toString(), equals(), hashCode() or the parcel
    // ======================================================================================

    private var replies: Long = 0

    // ======================================================================================
    // Parcelable Implementation
    // ======================================================================================

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(commentId)
        parcel.writeLong(uid)
        parcel.writeLong(momentId)
        parcel.writeLong(rootCommentId)
        parcel.writeLong(referCommentId)
        parcel.writeLong(referUid)

        val text = this.text
        if (text == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }

        // commentAt sits between the text flag and the stats flag, so the reader must read the
        // optional text fully before reading this long.
        parcel.writeLong(commentAt)

        val commentStats = this.commentStats
        if (commentStats == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            commentStats.writeToParcel(parcel, flags)
        }

        val commentExtend = this.commentExtend
        if (commentExtend == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            commentExtend.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentComment> = object : Parcelable.Creator<MomentComment> {
            override fun createFromParcel(parcel: Parcel): MomentComment {
                return MomentComment(
                    commentId = parcel.readLong(),
                    uid = parcel.readLong(),
                    momentId = parcel.readLong(),
                    rootCommentId = parcel.readLong(),
                    referCommentId = parcel.readLong(),
                    referUid = parcel.readLong(),
                    text = if (parcel.readInt() == 0) null else parcelableCreator<RichText>().createFromParcel(parcel),
                    commentAt = parcel.readLong(),
                    commentStats = if (parcel.readInt() == 0) null else MomentCommentStats.CREATOR.createFromParcel(parcel),
                    commentExtend = if (parcel.readInt() == 0) null else CommentExtend.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MomentComment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
