/*
 * Pairs an optional crush gift with a button code read from JSON and answers which button the code
 * selects. As a Parcelable it is laid out as a presence flag, then the gift when present, then the
 * code.
 */
package com.normetra.app.live.lib_commons.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.GiftInfo
import kotlinx.parcelize.parcelableCreator
import pay.LongFieldAppender
import app.util3.AppUtils

data class IntimacySpace(
    @SerializedName("crush_gift")
    val crushGift: GiftInfo? = null,
    @SerializedName("button")
    val button: Int = 0    // 1:cursh按钮 2:亲密空间按钮
) : Parcelable {
    override fun toString(): String = StringBuilder(
        AppUtils.unscramble("IaaritScfmeGcun(ihcps=yt")
    ).let {
        // StringBuilder.append(Any?) writes the gift's own toString, or the text null when there
        // is no gift.
        it.append(crushGift)
        it.append(AppUtils.unscramble(",tb=n tou"))
        LongFieldAppender.appendIntAndChar(it, button, ')')
    }


    fun isCrush() = button == 1

    fun isIntimacySpace() = button == 2

    /**
     * True for code 1 or 2; any other code, including the default 0, makes isCrush,
     * isIntimacySpace and this all false.
     */
    fun showCrushButton() = button == 1 || button ==2


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val crushGift = this.crushGift
        // A leading 0/1 marks whether a gift follows
        if (crushGift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            crushGift.writeToParcel(parcel, flags)
        }
        parcel.writeInt(button)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IntimacySpace> {
        override fun createFromParcel(parcel: Parcel): IntimacySpace {
            // Kotlin evaluates arguments left to right, so the flag and gift are read before the
            // button, matching writeToParcel; the gift is rebuilt through GiftInfo's CREATOR as
            // returned by parcelableCreator.
            return IntimacySpace(
                if (parcel.readInt() == 0) null else parcelableCreator<GiftInfo>().createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IntimacySpace?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntimacySpace> = Creator()
    }
}
