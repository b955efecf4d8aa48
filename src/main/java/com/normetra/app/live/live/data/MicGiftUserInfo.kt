/*
 * Represents a gift-recipient candidate, a seat position plus user identity and role, whose
 * selection data-binding views can observe. It can be built from a mic seat record or from a plain
 * user profile, and it round-trips through a Parcel as its five constructor fields. isSelect is
 * declared outside the constructor, so it is left out of equals, hashCode, copy and the parcel.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.normetra.app.live.lib_commons.model.UserInfo
import output.StringFieldPrinter

import app.util3.AppUtils

data class MicGiftUserInfo(
    var position: Int = 1,
    var uid: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var role: String? = null,
) : BaseObservable(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicGiftUserInfo> = UserInfoCreator()
    }

    /**
     * Every assignment calls notifyPropertyChanged, even one that sets the same value, so bound
     * views refresh each time.
     */
    var isSelect = false
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    /**
     * micId becomes position, so a seat whose id was never set carries -1; nickname and avatar
     * stay null when the seat has no user profile.
     */
    constructor(micUserInfo: QuataTixUserInfo) : this(
        position = micUserInfo.micId,
        uid = micUserInfo.uid,
        nickName = micUserInfo.micSeatUserInfo?.nickname,
        avatarUrl = micUserInfo.micSeatUserInfo?.avatarUrl,
        role = micUserInfo.role
    )
    /**
     * A plain profile carries no seat or role, so position is fixed at 1 and role keeps its null
     * default.
     */
    constructor(userInfo: UserInfo) : this(1, userInfo.uid, userInfo.nickName, userInfo.avatarUrl)

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Mfr(tiUficeo=IitssnpooinG"))
        StringFieldPrinter.appendString(builder, position, ",= idu")
        StringFieldPrinter.appendString(builder, uid, ",k=Nnem cai")
        StringFieldPrinter.appendString(builder, nickName, ",tla=rvaar U")
        StringFieldPrinter.appendString(builder, avatarUrl, ",el=ro ")
        return builder.append(role).append(')').toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(position)
        writeString(uid)
        writeString(nickName)
        writeString(avatarUrl)
        writeString(role)
    }

    /** 是否群主标识 */
    fun isOwner(): Boolean = role == "owner"

    fun resetPosition() {
        position = 1
    }

    class UserInfoCreator : Parcelable.Creator<MicGiftUserInfo> {
        override fun createFromParcel(parcel: Parcel): MicGiftUserInfo = with(parcel) {
            // Named arguments are evaluated in the order written, which matches writeToParcel's
            // order of one Int followed by four Strings.
            MicGiftUserInfo(
                position = readInt(),
                uid = readString(),
                nickName = readString(),
                avatarUrl = readString(),
                role = readString()
            )
        }

        override fun newArray(size: Int): Array<out MicGiftUserInfo?> = arrayOfNulls(size)
    }
}
