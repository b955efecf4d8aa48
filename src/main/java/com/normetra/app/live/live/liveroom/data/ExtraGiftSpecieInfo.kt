/*
 * Holds gift-specie progress for a live room, filled by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. Equality and hashCode cover all six fields.
 * writeToParcel and CREATOR must use the same field order: level, current rate, specie to upgrade,
 * top-level flag, deeplink, top rate. Changing one side without the other shifts every later read.
 */
package com.normetra.app.live.live.liveroom.data

import app.camera.dispatch.FieldAppender
import V2.ErrorDispatcher
import fields.StringFieldAppender
import app.imageload.FieldPrinter
import text.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ExtraGiftSpecieInfo(
    @SerializedName("current_specie_rate")
    val currentSpecieRate: Float,
    @SerializedName("current_level")
    private val currentLevel: Int,
    @SerializedName("top_specie_rate")
    val topSpecieRate: Float,
    @SerializedName("deeplink")
    val deeplink: String?,

    @SerializedName("is_top_level")
    val isTopLevel: Boolean,
    @SerializedName("specie_to_upgrade")
    val specieToUpgrade: Int
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraGiftSpecieInfo) return false

        if (currentLevel != other.currentLevel) return false
        // Floats are checked with compareTo, so fields count as equal only when compareTo returns
        // 0.
        if (currentSpecieRate.compareTo(other.currentSpecieRate) != 0) return false
        if (specieToUpgrade != other.specieToUpgrade) return false
        if (isTopLevel != other.isTopLevel) return false
        if (deeplink != other.deeplink) return false
        if (topSpecieRate.compareTo(other.topSpecieRate) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from currentLevel and folds in the other fields with a multiplier of 31.
        // For example, level 2 gives 62 plus the current rate's hash after the first step. A null
        // deeplink adds 0, which fits equals treating two null deeplinks as equal.
        var result = currentLevel
        result = 31 * result + currentSpecieRate.hashCode()
        result = 31 * result + specieToUpgrade
        result = 31 * result + isTopLevel.hashCode()
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + topSpecieRate.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The text is built in one StringBuilder, and the string returned by the last helper call,
        // which gets topSpecieRate and ')', is the result.
        builder.append(StringDecoder.decode("EGpIcnerSnreteotxcultraf=(fvLieei"))
        FieldPrinter.appendInt(builder, currentLevel, ",rpR ni=tareeecetuSc")
        builder.append(currentSpecieRate)
        builder.append(StringDecoder.decode(",cUdpoeireaTs eg=p"))
        FieldPrinter.appendInt(builder, specieToUpgrade, ",oesvT=eLlip ")
        FieldAppender.appendBoolean(builder, isTopLevel, ",p=ldkn eie")
        StringFieldAppender.appendString(builder, deeplink, ",Se=paoRpeictte ")
        return ErrorDispatcher.appendFloatAndClose(builder, topSpecieRate, ')')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(currentLevel)
        writeFloat(currentSpecieRate)
        writeInt(specieToUpgrade)
        // The Boolean goes into the parcel as 1 or 0, and createFromParcel reads any non-zero
        // value as true.
        writeInt(if (isTopLevel) 1 else 0)
        // writeString takes null, so a missing deeplink comes back as null.
        writeString(deeplink)
        writeFloat(topSpecieRate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraGiftSpecieInfo> =
            object : Parcelable.Creator<ExtraGiftSpecieInfo> {
                override fun createFromParcel(source: Parcel): ExtraGiftSpecieInfo = with(source) {
                    // Named arguments let the read order differ from the constructor order. The
                    // reads themselves must follow writeToParcel exactly.
                    ExtraGiftSpecieInfo(
                        currentLevel = readInt(),
                        currentSpecieRate = readFloat(),
                        specieToUpgrade = readInt(),
                        isTopLevel = readInt() != 0,
                        deeplink = readString(),
                        topSpecieRate = readFloat(),
                    )
                }

                // Framework hook that returns an array of nulls of the requested size.
                override fun newArray(size: Int): Array<ExtraGiftSpecieInfo?> = arrayOfNulls(size)
            }
    }
}
