/*
 * Holds two nullable strings that Gson fills from the JSON keys in the annotations, with value
 * equality over both and a text form built by shared helpers.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import app.util3.HashHelper
import app.util3.StringDecoder2
import app.util3.StringFieldHelper

class BadgeInfo {
    @SerializedName("icon")
    val icon: String? = null

    @SerializedName("desc")
    val desc: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeInfo) return false

        if (icon != other.icon) return false
        if (desc != other.desc) return false

        return true
    }

    /**
     * Folds icon then desc with multiplier 31, a null counting as 0, so with both null the hash is
     * 0; it uses the same two fields as equals, so equal badges always hash alike.
     */
    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        result = 31 * result + (desc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("FligcnPeoCiiueals(vrs=bn"))
        StringFieldHelper.appendField(builder, icon, ",em=na ")
        return HashHelper.appendAndClose(builder, desc, ')')
    }
}
