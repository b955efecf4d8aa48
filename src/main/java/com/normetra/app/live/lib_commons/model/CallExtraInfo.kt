package com.normetra.app.live.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import app.config2.CallMediaType
import app.config2.CallScene
import settings.Options

/**
 * What a call carries beside its users: media type and scene, the server's call tag and match ids, the
 * agent hand-over, and the rebate and per-minute price shown during the call. It travels in the call
 * activity's intent; styleCtrl is set during the call from the rank info and is not parcelled.
 */
data class CallExtraInfo(
    val callType: CallMediaType,
    var callScene: CallScene = CallScene.Normal,
    val ext: String? = null,
    val oppToken: String? = null,
    val priority: Int = 0,
    val transfer: Transfer? = null,
    val callTagId: String? = null,
    val meetMatchTag: String? = null,
    var premiumStyleProtrude: Boolean = false,
    var randomMatch: Boolean = false,
    val speciePerMin: Int? = null,
    var callRebateMinute: Int = 0,
    var matchId: String? = null,
    val anchorType: String? = null,
) : Parcelable {
    var styleCtrl: Options? = null

    /** True when the call reached the anchor through an agent's hand-over. */
    val isTransferAnchor: Boolean
        get() = transfer?.isAgentExist == true

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callType.name)
        dest.writeString(callScene.name)
        dest.writeString(ext)
        dest.writeString(oppToken)
        dest.writeInt(priority)
        dest.writeParcelable(transfer, flags)
        dest.writeString(callTagId)
        dest.writeString(meetMatchTag)
        dest.writeInt(if (premiumStyleProtrude) 1 else 0)
        dest.writeInt(if (randomMatch) 1 else 0)
        dest.writeValue(speciePerMin)
        dest.writeInt(callRebateMinute)
        dest.writeString(matchId)
        dest.writeString(anchorType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallExtraInfo> = object : Parcelable.Creator<CallExtraInfo> {
            // Reads the fields in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = CallExtraInfo(
                callType = CallMediaType.valueOf(parcel.readString()!!),
                callScene = CallScene.valueOf(parcel.readString()!!),
                ext = parcel.readString(),
                oppToken = parcel.readString(),
                priority = parcel.readInt(),
                transfer = parcel.readParcelable(Transfer::class.java.classLoader),
                callTagId = parcel.readString(),
                meetMatchTag = parcel.readString(),
                premiumStyleProtrude = parcel.readInt() != 0,
                randomMatch = parcel.readInt() != 0,
                speciePerMin = parcel.readValue(Int::class.java.classLoader) as Int?,
                callRebateMinute = parcel.readInt(),
                matchId = parcel.readString(),
                anchorType = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<CallExtraInfo?>(size)
        }
    }
}
