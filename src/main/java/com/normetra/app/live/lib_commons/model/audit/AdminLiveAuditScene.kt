package com.normetra.app.live.lib_commons.model.audit

import android.os.Parcel
import android.os.Parcelable
import app.audit2.AuditScene

/**
 * The scene of an admin live audit, kept in AdminLiveAuditInfo; one constant for each network AuditScene.
 */
enum class AdminLiveAuditScene : Parcelable {
    AUDIT_SCENE_NONE,
    AUDIT_SCENE_MANUAL,
    SYSTEM_PUSH_AUDIT_SCENE_METRICS,
    SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdminLiveAuditScene> = object : Parcelable.Creator<AdminLiveAuditScene> {
            override fun createFromParcel(parcel: Parcel): AdminLiveAuditScene = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AdminLiveAuditScene?> = arrayOfNulls(size)
        }

        /** The scene that a network audit scene stands for. */
        fun fromNetScene(scene: AuditScene): AdminLiveAuditScene = valueOf(scene.name)
    }
}
