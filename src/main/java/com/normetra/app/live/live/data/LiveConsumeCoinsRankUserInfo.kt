/*
 * Holds one user entry of a coin-consumption ranking, read from JSON through Gson's SerializedName
 * keys, and lets it be passed between Android components as a Parcelable. writeToParcel and
 * RankUserInfoCreator work as a pair. The creator reads the five fields back in exactly the order
 * they were written, which is not the constructor's order, and then rebuilds the object. equals
 * and hashCode cover the same five fields, so two entries with equal values always hash alike.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import output.StringFieldPrinter

import app.util3.AppUtils

class LiveConsumeCoinsRankUserInfo(
    @SerializedName("uid") val uid: String?,
    @SerializedName("utype") val utype: String?,
    @SerializedName("display_level") val displayLevel: Int,
    @SerializedName("avatar_frame") val avatarFrame: BagResItem?,
    @SerializedName("avatar_url") val avatarUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveConsumeCoinsRankUserInfo> = RankUserInfoCreator()
    }

    constructor() : this(null, null, 0, null, null)

    class RankUserInfoCreator : Parcelable.Creator<LiveConsumeCoinsRankUserInfo> {
        override fun createFromParcel(parcel: Parcel): LiveConsumeCoinsRankUserInfo {
            val uid = parcel.readString()
            val utype = parcel.readString()
            // avatarUrl is read third because writeToParcel writes it third; reordering either
            // side alone would shift every later value into the wrong field.
            val avatarUrl = parcel.readString()
            val displayLevel = parcel.readInt()
            // The frame travels through Java serialization, so BagResItem must be Serializable;
            // the nullable cast lets a null read stay null.
            val avatarFrame = parcel.readSerializable() as BagResItem?
            return LiveConsumeCoinsRankUserInfo(uid, utype, displayLevel, avatarFrame, avatarUrl)
        }

        override fun newArray(size: Int): Array<LiveConsumeCoinsRankUserInfo?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveConsumeCoinsRankUserInfo) return false

        if (uid != other.uid) return false
        if (utype != other.utype) return false
        if (avatarUrl != other.avatarUrl) return false
        if (displayLevel != other.displayLevel) return false
        if (avatarFrame != other.avatarFrame) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on the nullable uid uses Kotlin's extension, which gives 0 for null
        // rather than throwing; displayLevel is added as its raw Int value.
        var result = uid.hashCode()
        result = 31 * result + utype.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + displayLevel
        result = 31 * result + (avatarFrame?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("LoesUniemRe(vCnfiosdurCa=ksuonnIi"))
        StringFieldPrinter.appendString(builder, uid, ",ptuy= e")
        StringFieldPrinter.appendString(builder, utype, ",tla=rvaar U")
        StringFieldPrinter.appendString(builder, avatarUrl, ",pe all=Lsiyedv")
        StringFieldPrinter.appendString(builder, displayLevel, ",taaF ra=evrma")
        return builder.append(avatarFrame).append(')').toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(utype)
        parcel.writeString(avatarUrl)
        parcel.writeInt(displayLevel)
        parcel.writeSerializable(avatarFrame)
    }
}
