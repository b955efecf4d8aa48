/*
 * Carries an intimacy level, two icon strings and a raw status number, read from JSON by Gson
 * under the SerializedName keys and passed between Android components as a Parcelable. Each of
 * hashCode, toString and the parcel code walks the four constructor values in the same declaration
 * order.
 */
package com.normetra.app.live.lib_commons.model.user

import android.os.Parcel
import android.os.Parcelable
import StringFieldHelper.StringFieldAppender
import com.google.gson.annotations.SerializedName
import app.format.IntFieldAppender
import pay.LongFieldAppender
import app.util3.AppUtils

data class IntimacyRelationInfo(
    @SerializedName("intimacy_level")
    val intimacyLevel: Int = 0,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("white_icon")
    val whiteIcon: String? = null,
    @SerializedName("intimacy_status")
    val intimacyStatusValue: Int = 0
) : Parcelable {

    /**
     * Recomputed by IntimacyStatus.fromValue on every read; because it is not a constructor value,
     * equals, hashCode and the parcel all ignore it.
     */
    val intimacyStatus: IntimacyStatus  // 定义为一个未持有字段的属性
        get() = IntimacyStatus.fromValue(intimacyStatusValue)

    /**
     * Starts at 0 and folds each field in with a multiplier of 31, using 0 for a null icon; e.g.
     * level 2, both icons null, status 1 gives 2, then 62, then 1922, then 59583.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + intimacyLevel.hashCode()
        result = result * 31 + (icon?.hashCode() ?: 0)
        result = result * 31 + (whiteIcon?.hashCode() ?: 0)
        result = result * 31 + intimacyStatusValue.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder(
        AppUtils.unscramble("Ialn(menyioaemtiytanvRfloceLnciIi=t")
    ).let {
        IntFieldAppender.appendIntAndText(it, intimacyLevel, ",no=ic ")
        StringFieldAppender.appendStringAndText(it, icon, ",tni=Ihweo c")
        StringFieldAppender.appendStringAndText(it, whiteIcon, ",iSsettaiylmunVc =atua")
        LongFieldAppender.appendIntAndChar(it, intimacyStatusValue, ')')
    }

    /**
     * The write order is int, string, string, int, and createFromParcel reads in exactly that
     * order; changing either side alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(intimacyLevel)
        parcel.writeString(icon)
        parcel.writeString(whiteIcon)
        parcel.writeInt(intimacyStatusValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IntimacyRelationInfo> {
        override fun createFromParcel(parcel: Parcel): IntimacyRelationInfo {
            return IntimacyRelationInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IntimacyRelationInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntimacyRelationInfo> = Creator()
    }
}
