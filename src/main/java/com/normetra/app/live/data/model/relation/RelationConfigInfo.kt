/*
 * Pairs a UserRole with a mutable list of Gift items and an icon string, and supports Parcel
 * transfer plus value equality. The role travels as its enum name and is restored by
 * UserRole.valueOf. The gift list is written next as a count followed by each Gift, and the icon
 * string comes last.
 */
package com.normetra.app.live.data.model.relation

import app.camera.dispatch.ListJoiner

import android.os.Parcel
import android.os.Parcelable

import com.normetra.app.live.data.model.gift.Gift

import app.live.model3.UserRole

import app.util3.AppUtils

import output.StringFieldPrinter
/**
 * 关系配置
 * [relationType] 关系类型
 * [giftList] 礼物列表，
 * [ringIcon] 戒指图标
 * */
class RelationConfigInfo(
    val relationType: UserRole,
    val giftList: MutableList<Gift>,
    val ringIcon: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RelationConfigInfo> {
            // UserRole.valueOf throws IllegalArgumentException if the stored name is not a
            // constant of UserRole. This happens, for instance, when the writing and reading sides
            // disagree on the constant names.
            override fun createFromParcel(parcel: Parcel) = RelationConfigInfo(
                relationType = UserRole.valueOf(parcel.readString()!!),
                giftList = ArrayList<Gift>().also { destination ->
                    val size = parcel.readInt()
                    // Reads size gifts in sequence, and ringIcon can only be read after all of
                    // them are consumed, so the gift count must be exact.
                    repeat(size) { _ -> destination.add(Gift.CREATOR.createFromParcel(parcel)) }
                },
                ringIcon = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<RelationConfigInfo?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(relationType.name)
        dest.writeInt(giftList.size)
        for (element in giftList) element.writeToParcel(dest, flags)
        dest.writeString(ringIcon)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelationConfigInfo) return false
        if (relationType != other.relationType) return false
        // List equality compares Gift elements pairwise in order, so the same gifts in a different
        // order are unequal. Because giftList is mutable, equals and hashCode results can change
        // after construction if the list is edited.
        if (giftList != other.giftList) return false
        if (ringIcon != other.ringIcon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = relationType.hashCode()
        result = 31 * result + giftList.hashCode()
        result = 31 * result + ringIcon.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Rinneoetfotpoglynfna(=iTIliaeorC"))
        builder.append(relationType)
        builder.append(AppUtils.decode(",t=Lgts fii"))
        ListJoiner.appendField(builder, giftList, ",g=Irno nci")
        return StringFieldPrinter.appendLast(builder, ringIcon, ')')
    }
}
