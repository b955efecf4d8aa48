/*
 * Holds two ids, a status, and an optional timing and result, and flattens them into an Android
 * Parcel. writeToParcel emits fields in a fixed order, and the private Parcel constructor reads
 * them back in that same order, so any reordering must be made on both sides. Each optional part
 * is guarded by an int flag and written inline by its own writeToParcel. CREATOR is the entry
 * point the platform uses to rebuild an instance.
 */
package com.normetra.app.live.data.model.melrara

import android.os.Parcel
import android.os.Parcelable
import melrara.MelraRaStatus

data class MelraRaInfo constructor(
    private val liveId: String,
    private val roundId: String,
    val status: MelraRaStatus,
    val timeInfo: MelraRaTimeInfo?,
    /** 单个结果 */
    val result: MelraRaResult?
) : Parcelable {
    /**
     * The no-argument form gives empty ids, the NONE status, and no timing or result.
     */
    constructor() : this(
        liveId = "",
        roundId = "",
        status = MelraRaStatus.PICK_ME_STATUS_NONE,
        timeInfo = null,
        result = null
    )

    private constructor(source: Parcel) : this(
        liveId = source.readString().toString(),
        roundId = source.readString().toString(),
        status = MelraRaStatus.valueOf(source.readString()!!),
        timeInfo = if (source.readInt() == 0) {
            null
        } else {
            MelraRaTimeInfo.CREATOR.createFromParcel(source)
        },
        result = if (source.readInt() == 0) {
            null
        } else {
            MelraRaResult.CREATOR.createFromParcel(source)
        }
    )

    /**
     * Returns zero because no flattened field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(liveId)
        writeString(roundId)
        // Status is written as its enum name. Reading uses valueOf, which throws
        // IllegalArgumentException if the name matches no MelraRaStatus constant.
        writeString(status.name)
        if (timeInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Written directly rather than through writeParcelable, so no class name is stored and
            // the reader must use MelraRaTimeInfo.CREATOR at this exact position.
            timeInfo.writeToParcel(dest, flags)
        }

        if (result == null) {
            writeInt(0)
        } else {
            writeInt(1)
            result.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelraRaInfo> = object : Parcelable.Creator<MelraRaInfo> {
            override fun createFromParcel(source: Parcel): MelraRaInfo = MelraRaInfo(source)
            override fun newArray(size: Int): Array<MelraRaInfo?> = arrayOfNulls(size)
        }
    }
}
