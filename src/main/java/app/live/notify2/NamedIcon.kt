/*
 * Pairs a name with an icon, which Gson reads from the name and icon keys; two instances are equal
 * only when both values match.
 */
package app.live.notify2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

import output.StringFieldPrinter
/**
 * These fields are var, so changing one after the instance is placed in a HashSet, or used as a
 * HashMap key, changes its hash and makes it unfindable there.
 */
class NamedIcon {
    @SerializedName("name")
    var name: String? = AppUtils.unscramble("")

    @SerializedName("icon")
    var icon: String? = AppUtils.unscramble("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedIcon) return false

        if (name != other.name) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("Gnam(anI=eeomf"))
        StringFieldPrinter.appendString(builder, name, ",no=ic ")
        return StringFieldPrinter.appendLast(builder, icon, ')')
    }
}
