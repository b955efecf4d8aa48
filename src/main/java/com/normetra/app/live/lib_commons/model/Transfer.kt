package com.normetra.app.live.lib_commons.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A call handed over through an agent: who called, the anchor, and the agent with its name and avatar.
 * It travels in a call's extra info and in the call activity's intent.
 */
data class Transfer(
    val callerId: String?,
    val anchorId: String?,
    val agentId: String?,
    val agentName: String?,
    val agentAvatar: String?,
) : Parcelable {
    /** True when the call went through an agent, that is when an agent id is set. */
    val isAgentExist: Boolean
        get() = !agentId.isNullOrEmpty()

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callerId)
        dest.writeString(anchorId)
        dest.writeString(agentId)
        dest.writeString(agentName)
        dest.writeString(agentAvatar)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Transfer> {
        override fun createFromParcel(parcel: Parcel): Transfer = Transfer(parcel)

        override fun newArray(size: Int): Array<Transfer?> = arrayOfNulls(size)
    }
}
