/*
 * Describes a country with image, abbreviation and name strings plus an int code, defaulting to
 * empty strings and zero. It parcels these as three strings followed by an int, and CREATOR reads
 * them back in that order.
 */
package com.normetra.app.live.data.model.user

import android.os.Parcel
import android.os.Parcelable

import pay.LongFieldAppender

import app.util3.AppUtils

import output.StringFieldPrinter
class Country(
    val image: String = "",
    val abbreviation: String = "",
    val name: String = "",
    val code: Int = 0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            // orEmpty turns a null string read from the parcel into an empty string, so the
            // non-null fields never receive null.
            override fun createFromParcel(parcel: Parcel) = Country(
                image = parcel.readString().orEmpty(),
                abbreviation = parcel.readString().orEmpty(),
                name = parcel.readString().orEmpty(),
                code = parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Country?>(size)
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Crauiomt=en(gy"))
        StringFieldPrinter.appendString(builder, image, ",rt vne=abbioai")
        StringFieldPrinter.appendString(builder, abbreviation, ",em=na ")
        StringFieldPrinter.appendString(builder, name, ",ed=co ")
        return LongFieldAppender.appendAndClose(builder, code, ')')
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(abbreviation)
        dest.writeString(name)
        dest.writeInt(code)
    }

    /**
     * Compares all four fields, the same set that hashCode combines, so equal countries always
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        if (image != other.image) return false
        if (abbreviation != other.abbreviation) return false
        if (name != other.name) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        // orEmpty has no effect on these non-null Strings. The hash combines the four fields with
        // the multiplier 31; for example, field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 =
        // 31810.
        var result = image.orEmpty().hashCode()
        result = 31 * result + abbreviation.orEmpty().hashCode()
        result = 31 * result + name.orEmpty().hashCode()
        result = 31 * result + code.hashCode()
        return result
    }
}
