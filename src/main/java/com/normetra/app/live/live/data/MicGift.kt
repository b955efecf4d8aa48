/*
 * Describes one gift sent to a mic seat, with its coin value, count, icon and animation resource,
 * parsed from the JSON keys named in SerializedName. As a data class it gets equals and copy from
 * its eight constructor properties, while hashCode and toString are written by hand over the same
 * eight. Parceling writes the three strings giftId, giftName and giftIcon first, then the three
 * Ints, then the two animation strings. MicGiftCreator must read them back in that same order
 * before calling the constructor, whose parameter order differs.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import output.StringFieldPrinter

import app.util3.AppUtils

data class MicGift(
    @SerializedName("display_coins")
    val giftDisplayCoins: Int,
    @SerializedName("amount")
    val amount: Int,
    /** 动画时长，秒*/
    @SerializedName("animation_duration_sec")
    val animationDurationSec: Int,
    @SerializedName("gift_id")
    val giftId: String,
    @SerializedName("gift_name")
    val giftName: String,
    @SerializedName("gift_icon")
    val giftIcon: String,
    /** 动画类型 */
    @SerializedName("animation_file_type")
    val animationFileType: String,
    /** 动画url */
    @SerializedName("animation_file_url")
    val animationFileUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicGift> = MicGiftCreator()
    }

    /**
     * The no-argument form sets all three counters to 0 and gives each non-null String property a
     * value from AppUtils.decode.
     */
    constructor() : this(
        0, 0, 0,
        AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode("")
    )

    override fun hashCode(): Int {
        // Hashes the same eight fields that the generated equals compares, so equal gifts always
        // get equal hash codes; the field order changes only the resulting number, not that
        // contract.
        var result = giftId.hashCode()
        result = 31 * result + giftName.hashCode()
        result = 31 * result + giftIcon.hashCode()
        result = 31 * result + giftDisplayCoins
        result = 31 * result + amount
        result = 31 * result + animationDurationSec
        result = 31 * result + animationFileType.hashCode()
        result = 31 * result + animationFileUrl.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Mffi(dt=iiGgIct"))
        StringFieldPrinter.appendString(builder, giftId, ",t=Ngem fai")
        StringFieldPrinter.appendString(builder, giftName, ",t=Igno fci")
        StringFieldPrinter.appendString(builder, giftIcon, ",tligsoia=p CiDysfn")
        StringFieldPrinter.appendString(builder, giftDisplayCoins, ",ua=t onm")
        StringFieldPrinter.appendString(builder, amount, ",mntenoi=ta DSicraiunao")
        StringFieldPrinter.appendString(builder, animationDurationSec, ",mnT tl=iyieaeiFpnoa")
        StringFieldPrinter.appendString(builder, animationFileType, ",mnUaienF=o ltailir")
        return builder.append(animationFileUrl).append(')').toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftId)
        parcel.writeString(giftName)
        parcel.writeString(giftIcon)
        parcel.writeInt(giftDisplayCoins)
        parcel.writeInt(amount)
        parcel.writeInt(animationDurationSec)
        parcel.writeString(animationFileType)
        parcel.writeString(animationFileUrl)
    }

    class MicGiftCreator : Parcelable.Creator<MicGift> {
        override fun createFromParcel(parcel: Parcel): MicGift {
            // Each String is forced non-null with !!, so a parcel holding a null in any string
            // slot makes createFromParcel throw NullPointerException.
            val giftId = parcel.readString()!!
            val giftName = parcel.readString()!!
            val giftIcon = parcel.readString()!!
            val giftDisplayCoins = parcel.readInt()
            val amount = parcel.readInt()
            val animationDurationSec = parcel.readInt()
            val animationFileType = parcel.readString()!!
            val animationFileUrl = parcel.readString()!!
            // Values read in parcel order are passed back in constructor order: coins, amount and
            // duration first, then the five strings.
            return MicGift(
                giftDisplayCoins, amount, animationDurationSec,
                giftId, giftName, giftIcon, animationFileType, animationFileUrl
            )
        }

        override fun newArray(size: Int): Array<MicGift?> = arrayOfNulls(size)
    }
}
