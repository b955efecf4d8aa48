/*
 * Parcelable model with a free-card check flag and an optional nested display info holding a title
 * and content. writeToParcel and the Creator classes must agree on field order and markers. The
 * flag is written as an int, then a 0/1 presence int, then the nested strings only when the info
 * is present.
 */
package com.normetra.app.live.internal.dialog.freecard

import android.os.Parcel
import android.os.Parcelable
import app.coroutine.BooleanAppender
import fields.FieldAppender
import app.text.StringAppender as StringFieldHelper
import app.util3.AppUtils

data class GuideFreeCardInfo(
    val checkFreeCardInfo: Boolean,
    val customDisplayInfo: CustomDisplayInfo?
) : android.os.Parcelable {
    companion object {
        const val KEY = "guide_free_card_info"

        @JvmField
        val CREATOR: Parcelable.Creator<GuideFreeCardInfo> = InfoCreator()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("GFafeed=rdcrIiC(efeoCuIFdhnnokrecrea"))
        FieldAppender.appendBoolean(builder, checkFreeCardInfo, ",tsI ma=Dnsyoolpfuic")
        // A null display info is appended as the text null.
        return builder.append(customDisplayInfo).append(')').toString()
    }

    override fun describeContents(): Int = 0

    /**
     * For example, true with no display info writes the ints 1 then 0. false with info ("a", null)
     * writes 0, then 1, then the strings "a" and null.
     */
    override fun writeToParcel(p0: android.os.Parcel, flags: Int) {
        p0.writeInt(if (checkFreeCardInfo) 1 else 0)
        if (customDisplayInfo == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            customDisplayInfo.writeToParcel(p0, flags)
        }
    }

    data class CustomDisplayInfo(val title: String?, val content: String?) : android.os.Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomDisplayInfo> = DisplayInfoCreator()
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(AppUtils.unscramble("CmlftssnloyiDouIttap(=ie"))
            StringFieldHelper.append(builder, title, ",t nnoe=ct")
            return BooleanAppender.appendLast(builder, content, ')')
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(p0: android.os.Parcel, flags: Int) {
            p0.writeString(title)
            p0.writeString(content)
        }

        class DisplayInfoCreator : Parcelable.Creator<CustomDisplayInfo> {
            override fun createFromParcel(parcel: Parcel): CustomDisplayInfo {
                // Reads title before content, matching the write order; readString returns null
                // where writeString wrote null.
                return CustomDisplayInfo(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CustomDisplayInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    class InfoCreator : Parcelable.Creator<GuideFreeCardInfo> {
        override fun createFromParcel(parcel: Parcel): GuideFreeCardInfo {
            // Reads the flag first, and any nonzero int counts as true, though writeToParcel only
            // writes 1 or 0.
            return GuideFreeCardInfo(
                parcel.readInt() != 0,
                // a leading 0 marks an absent display info
                if (parcel.readInt() == 0) null else CustomDisplayInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GuideFreeCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
