/*
 * Carries one live audit record between Android components through a Parcel. writeToParcel writes
 * the six fields in a fixed order, and the private Parcel constructor reads them back in that same
 * order. The scene is handled by AdminLiveAuditScene's own writeToParcel and CREATOR, so its data
 * sits inline between deeplink and expireIn.
 */
package com.normetra.app.live.lib_commons.model.audit

import android.os.Parcel
import android.os.Parcelable

data class AdminLiveAuditInfo(
    val liveId: String,
    val auditId: Long,
    val deeplink: String,
    val scene: AdminLiveAuditScene,
    val expireIn: Long,
    val showAuditPopAt: Long,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdminLiveAuditInfo> = object :
            Parcelable.Creator<AdminLiveAuditInfo> {
            override fun createFromParcel(parcel: Parcel): AdminLiveAuditInfo =
                AdminLiveAuditInfo(parcel)

            override fun newArray(size: Int): Array<AdminLiveAuditInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly, or each later field gets the wrong bytes;
     * readString()!! throws if a null string was written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        AdminLiveAuditScene.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * 0 signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(liveId)
        parcel.writeLong(auditId)
        parcel.writeString(deeplink)
        scene.writeToParcel(parcel, flag)
        parcel.writeLong(expireIn)
        parcel.writeLong(showAuditPopAt)
    }
}
