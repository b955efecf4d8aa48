/*
 * Pairs an optional top sender and an optional top receiver, and parcels them as two flag-guarded
 * MelraRaUserInfo blocks. The private Parcel constructor mirrors writeToParcel and reads the send
 * block before the receive block.
 */
package com.normetra.app.live.data.model.melrara

import android.os.Parcel
import android.os.Parcelable

data class MelraRaResult constructor(
    val topSendUser: MelraRaUserInfo?,
    val topReceiveUser: MelraRaUserInfo?
) : Parcelable {

    /**
     * The default sets neither user, and both are nullable, so readers of this type must handle a
     * missing sender or receiver.
     */
    constructor() : this(
        topSendUser = null,
        topReceiveUser = null
    )

    private constructor(source: Parcel) : this(
        topSendUser = if (source.readInt() == 0) {
            null
        } else {
            // The nested user is read inline with its CREATOR, consuming exactly the bytes its
            // writeToParcel produced.
            MelraRaUserInfo.CREATOR.createFromParcel(source)
        },
        topReceiveUser = if (source.readInt() == 0) {
            null
        } else {
            MelraRaUserInfo.CREATOR.createFromParcel(source)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with no sender and a receiver present, the parcel gets 0, then 1, then that user's
     * uid, nickname, avatarUrl and score.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each user is preceded by an int marker: 0 means null, 1 means a MelraRaUserInfo follows.
        // The reader treats any non-zero as present. Send must come before receive on both sides.
        if (topSendUser == null) {
            writeInt(0)
        } else {
            writeInt(1)
            topSendUser.writeToParcel(dest, flags)
        }

        if (topReceiveUser == null) {
            writeInt(0)
        } else {
            writeInt(1)
            topReceiveUser.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelraRaResult> = object : Parcelable.Creator<MelraRaResult> {
            override fun createFromParcel(source: Parcel): MelraRaResult = MelraRaResult(source)
            // newArray returns null-filled slots, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<MelraRaResult?> = arrayOfNulls(size)
        }
    }
}
