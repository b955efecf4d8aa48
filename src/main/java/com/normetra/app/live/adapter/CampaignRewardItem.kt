/*
 * Holds an image URL and a text as a Parcelable value. toString assembles its description through
 * shared appender helpers, and writeToParcel and CREATOR write and read the two strings in the
 * same fixed order.
 */
package com.normetra.app.live.adapter

import android.os.Parcel
import android.os.Parcelable
import output.StringFieldPrinter
import app.chat.compose.ListAppender
import app.util3.AppUtils

data class CampaignRewardItem(
    val imageUrl: String,
    val text: String
) : Parcelable {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("CiwtmrpeegaRmUgIlaanedamri=("))
        StringFieldPrinter.appendString(builder, imageUrl, ",tx=te ")
        return ListAppender.appendLast(builder, text, ')')
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel: imageUrl first, then text.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<CampaignRewardItem> {
        /**
         * Each !! throws NullPointerException if the parcel yields a null string, since both
         * fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): CampaignRewardItem {
            return CampaignRewardItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CampaignRewardItem?> {
            return arrayOfNulls(size)
        }
    }
}
