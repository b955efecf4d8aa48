/*
 * Holds one private-room call between a caller, a callee and an optional robot, and passes it
 * between Android components as a Parcelable. The secondary constructor reads fields in exactly
 * the order writeToParcel writes them. Each nullable nested object is written as an int flag
 * followed, when the flag is 1, by that object's own fields. The role-based properties resolve
 * "self" and "peer" from the caller and callee fields. The picker methods choose which party's
 * info to show, preferring the robot and then a VIP caller.
 */
package com.normetra.app.live.data.model.privat

import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so a no-argument instance is an empty call with role
 * PRIVATE_ROOM_CALL_ROLE_NONE. With that role it resolves self to the callee.
 */
data class PrivateRoomCallInfo(
    val establishedAt: Long = 0L,
    val roomCallId: String = "",
    val chatRoomId: Long = 0L,
    val channel: String = "",
    val token: String = "",
    val role: model.CallRole = model.CallRole.PRIVATE_ROOM_CALL_ROLE_NONE,
    val callerUid: Long = 0L,
    val calleeUid: Long = 0L,
    val robotUid: Long = 0L,
    val callerInfo: PrivateRoomUserInfo? = null,
    val calleeInfo: PrivateRoomUserInfo? = null,
    val robotInfo: PrivateRoomUserInfo? = null,
    val roomInfo: PrivateRoomInfo? = null,
    val statusIno: PrivateRoomStatusInfo? = null,
    val durationSec: Long = 0L,
    val priceSetting: PrivateRoomPriceSetting? = null,
    val specieSetting: PrivateRoomSpecieSetting? = null,
    var linkId: String = "",
    var startTs: Long = 0L,
    var receiveTs: Long = 0L,
    var privatePageTs: Long = 0L,
    var previewDialogTs: Long = 0L,
    val previewDialogClickTs: Long = 0L
) : Parcelable {
    /** The call's status under the name its readers use (the wire field and this class say status_ino / statusIno). */
    val statusInfo: PrivateRoomStatusInfo?
        get() = statusIno

    /** The private room's number, its owner's uid (PrivateRoomInfo.uid); null without room info. */
    val roomId: String?
        get() = roomInfo?.uid?.toString()

    /** The room's anchor, its owner (PrivateRoomInfo.uid); 0 without room info. */
    val anchorUid: Long
        get() = roomInfo?.uid ?: 0L

    // The caller's info when the caller is VIP, otherwise the callee's.
    fun getActiveUserInfo(): PrivateRoomUserInfo? {
        // A missing caller info or user info counts as not VIP, so in that case the callee's info
        // is returned.
        val callerIsVip = this.callerInfo?.userInfo?.isVip ?: false
        return if (!callerIsVip) this.calleeInfo else this.callerInfo
    }

    /**
     * When requireOtherIdentify is false, the result comes from getFallbackUserInfo(false), so
     * robot info wins if present. Otherwise currentUid is compared as text: "42" against callerUid
     * 42 yields calleeInfo, while any other string, including "042" or "", yields callerInfo.
     */
    fun pickUserInfo(currentUid: String, requireOtherIdentify: Boolean): PrivateRoomUserInfo? {
        if (!requireOtherIdentify) {
            return this.getFallbackUserInfo(isLocallyDrawn = false)
        }
        return if (currentUid == this.callerUid.toString()) this.calleeInfo else this.callerInfo
    }

    /**
     * Unless the view is drawn locally, a non-null robotInfo is returned first. After that, the
     * same VIP rule as getActiveUserInfo applies.
     */
    fun getFallbackUserInfo(isLocallyDrawn: Boolean): PrivateRoomUserInfo? {
        if (!isLocallyDrawn) {
            if (this.robotInfo != null) return this.robotInfo
        }
        val callerIsVip = this.callerInfo?.userInfo?.isVip ?: false
        return if (!callerIsVip) this.calleeInfo else this.callerInfo
    }

    /**
     * Reads must mirror writeToParcel field for field; one skipped or reordered read shifts every
     * later value. valueOf throws IllegalArgumentException on an empty or unknown role name.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        model.CallRole.valueOf(parcel.readString() ?: ""),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcelableCreator<PrivateRoomUserInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PrivateRoomUserInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PrivateRoomUserInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PrivateRoomInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PrivateRoomStatusInfo.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else PrivateRoomPriceSetting.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PrivateRoomSpecieSetting.CREATOR.createFromParcel(parcel),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong())

    /**
     * Any field added here must be written in the same position as it is read in the parcel
     * constructor.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(establishedAt)
        parcel.writeString(roomCallId)
        parcel.writeLong(chatRoomId)
        parcel.writeString(channel)
        parcel.writeString(token)
        // Stored by constant name, so renaming a constant in model.CallRole breaks reading
        // parcels written before the rename.
        parcel.writeString(role.name)
        parcel.writeLong(callerUid)
        parcel.writeLong(calleeUid)
        parcel.writeLong(robotUid)
        // Writes flag 1 followed by the object's fields inline, or flag 0 alone. The constructor
        // reads the flag to decide whether to call the creator.
        parcel.writeInt(if (callerInfo == null) 0 else 1); callerInfo?.writeToParcel(parcel, flags)
        parcel.writeInt(if (calleeInfo == null) 0 else 1); calleeInfo?.writeToParcel(parcel, flags)
        parcel.writeInt(if (robotInfo == null) 0 else 1); robotInfo?.writeToParcel(parcel, flags)
        parcel.writeInt(if (roomInfo == null) 0 else 1); roomInfo?.writeToParcel(parcel, flags)
        parcel.writeInt(if (statusIno == null) 0 else 1); statusIno?.writeToParcel(parcel, flags)
        parcel.writeLong(durationSec)
        parcel.writeInt(if (priceSetting == null) 0 else 1); priceSetting?.writeToParcel(parcel, flags)
        parcel.writeInt(if (specieSetting == null) 0 else 1); specieSetting?.writeToParcel(parcel, flags)
        parcel.writeString(linkId)
        parcel.writeLong(startTs)
        parcel.writeLong(receiveTs)
        parcel.writeLong(privatePageTs)
        parcel.writeLong(previewDialogTs)
        parcel.writeLong(previewDialogClickTs)
    }

    override fun describeContents(): Int = 0

    /**
     * Only the CALLER role maps self to the caller. Every other role, including NONE, is treated
     * as the callee.
     */
    val selfInfo: PrivateRoomUserInfo?
        get() = if (role == model.CallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) callerInfo else calleeInfo

    /**
     * Mirrors selfInfo, so self and peer are always opposite parties and never the robot.
     */
    val peerInfo: PrivateRoomUserInfo?
        get() = if (role == model.CallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) calleeInfo else callerInfo

    /**
     * Follows the same role rule as selfInfo, using raw uids that stay available even when the
     * info objects are null.
     */
    val selfUid: Long
        get() = if (role == model.CallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) callerUid else calleeUid

    val peerUid: Long
        get() = if (role == model.CallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) calleeUid else callerUid

    val peerUidText: String
        get() = peerUid.toString()

    val isCaller: Boolean
        get() = role == model.CallRole.PRIVATE_ROOM_CALL_ROLE_CALLER

    /**
     * Android looks up the creator through the static CREATOR field, which this named companion
     * provides. It delegates to the parcel constructor.
     */
    companion object CREATOR : android.os.Parcelable.Creator<PrivateRoomCallInfo> {
        override fun createFromParcel(parcel: android.os.Parcel): PrivateRoomCallInfo {
            return PrivateRoomCallInfo(parcel)
        }

        override fun newArray(size: Int): Array<PrivateRoomCallInfo?> {
            return arrayOfNulls(size)
        }
    }

}
