/*
 * Carries one user's nickname, id, score and avatar URL, and writes them to a Parcel as long,
 * string, string, long.
 */
package com.normetra.app.live.data.model.melrara

import android.os.Parcel
import android.os.Parcelable

data class MelraRaUserInfo constructor(
    val nickname: String,
    private val uid: Long,
    val score: Long,
    val avatarUrl: String
) : Parcelable {
    /**
     * The default uses empty strings and zero for both id and score.
     */
    constructor() : this(
        nickname = "",
        uid = 0,
        score = 0,
        avatarUrl = ""
    )

    // Reads in the same order as writeToParcel writes
    private constructor(source: Parcel) : this(
        uid = source.readLong(),
        nickname = source.readString().toString(),
        avatarUrl = source.readString().toString(),
        score = source.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // uid goes first even though it is declared second, because the parcel layout is fixed by
        // this method, not by the constructor.
        writeLong(uid)
        writeString(nickname)
        writeString(avatarUrl)
        writeLong(score)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelraRaUserInfo> = object : Parcelable.Creator<MelraRaUserInfo> {
            override fun createFromParcel(source: Parcel): MelraRaUserInfo = MelraRaUserInfo(source)
            override fun newArray(size: Int): Array<MelraRaUserInfo?> = arrayOfNulls(size)
        }
    }
}
