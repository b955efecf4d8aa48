/*
 * Carries six optional resource URL strings, a background pair and four corner images, and moves
 * them through a Parcel as six strings in a fixed order. Every field may be null;
 * Parcel.writeString and readString carry null through, so a null that is written is read back as
 * null. Only lowerRightUrl is a var, and reassigning it changes equality and the hash.
 */
package com.normetra.app.live.data.model.user

import android.os.Parcel
import android.os.Parcelable

import app.util3.AppUtils

import output.StringFieldPrinter

/**聊天框资源包*/
class ChatFrameItem(
    val backgroundUrl: String? = null,
    val backgroundIosUrl: String? = null,
    val upperLeftUrl: String? = null,
    val upperRightUrl: String? = null,
    val lowerLeftUrl: String? = null,
    var lowerRightUrl: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatFrameItem> {
            // Reads the strings in exactly the order writeToParcel writes them. Since every field
            // is a String?, swapping the order would not fail; it would quietly place a URL in the
            // wrong field.
            override fun createFromParcel(parcel: Parcel) = ChatFrameItem(
                backgroundUrl = parcel.readString(),
                backgroundIosUrl = parcel.readString(),
                upperLeftUrl = parcel.readString(),
                upperRightUrl = parcel.readString(),
                lowerLeftUrl = parcel.readString(),
                lowerRightUrl = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ChatFrameItem?>(size)
        }
    }

    /**
     * Builds the text with StringFieldPrinter helpers, passing each field together with a literal,
     * and finishes with appendLast, which receives the last field and the closing ')' character.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("CrtaortIcnhekUableumd(Famr=g"))
        StringFieldPrinter.appendString(builder, backgroundUrl, ",knUbosad=u orgIlcr")
        StringFieldPrinter.appendString(builder, backgroundIosUrl, ",et Llr=fpperuU")
        StringFieldPrinter.appendString(builder, upperLeftUrl, ",eh=rUptplgiruR ")
        StringFieldPrinter.appendString(builder, upperRightUrl, ",et Llr=fwoerlU")
        StringFieldPrinter.appendString(builder, lowerLeftUrl, ",eh=rUotwlgirlR ")
        return StringFieldPrinter.appendLast(builder, lowerRightUrl, ')')
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundUrl)
        dest.writeString(backgroundIosUrl)
        dest.writeString(upperLeftUrl)
        dest.writeString(upperRightUrl)
        dest.writeString(lowerLeftUrl)
        dest.writeString(lowerRightUrl)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatFrameItem) return false
        if (backgroundUrl != other.backgroundUrl) return false
        if (backgroundIosUrl != other.backgroundIosUrl) return false
        if (upperLeftUrl != other.upperLeftUrl) return false
        if (upperRightUrl != other.upperRightUrl) return false
        if (lowerLeftUrl != other.lowerLeftUrl) return false
        if (lowerRightUrl != other.lowerRightUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // orEmpty makes null and an empty string hash the same, while equals still tells them
        // apart. The hashCode contract still holds, because objects that are equal always produce
        // equal hashes.
        var result = backgroundUrl.orEmpty().hashCode()
        result = 31 * result + backgroundIosUrl.orEmpty().hashCode()
        result = 31 * result + upperLeftUrl.orEmpty().hashCode()
        result = 31 * result + upperRightUrl.orEmpty().hashCode()
        result = 31 * result + lowerLeftUrl.orEmpty().hashCode()
        result = 31 * result + lowerRightUrl.orEmpty().hashCode()
        return result
    }
}
