/*
 * Groups two optional DressUpData values, one avatar frame and one chat frame. Each is parcelled
 * as a 0/1 marker followed by the item's data when present. CREATOR reads the avatar entry before
 * the chat entry, the same order writeToParcel writes them, and both equality and hashing consider
 * both fields.
 */
package com.normetra.app.live.data.model.user

import android.os.Parcel
import android.os.Parcelable

import app.util3.AppUtils

class PackageItem(
    val avatarFrame: DressUpData? = null,
    val chatFrame: DressUpData? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackageItem> {
            override fun createFromParcel(parcel: Parcel) = PackageItem(
                avatarFrame = if (parcel.readInt() == 0) null else DressUpData.CREATOR.createFromParcel(parcel),
                chatFrame = if (parcel.readInt() == 0) null else DressUpData.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<PackageItem?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (avatarFrame) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                avatarFrame.writeToParcel(dest, flags)
            }
        }
        when (chatFrame) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                chatFrame.writeToParcel(dest, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageItem) return false
        if (avatarFrame != other.avatarFrame) return false
        if (chatFrame != other.chatFrame) return false
        return true
    }

    override fun hashCode(): Int {
        // Null entries hash as 0, so an item with both frames absent hashes to 0. With only
        // chatFrame set, the result is 31 * 0 plus the chatFrame hash.
        var result = avatarFrame?.hashCode() ?: 0
        result = 31 * result + (chatFrame?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // String concatenation turns an absent frame into the text null rather than throwing.
        return AppUtils.decode("PgmtactamaareaavkF(er=Ie") + avatarFrame + AppUtils.decode(",tea=rhcFm a") + chatFrame + ")"
    }

}
