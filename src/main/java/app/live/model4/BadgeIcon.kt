/*
 * Describes a badge with a static icon, a name, a deeplink, a boolean under "use_ani_icon", an
 * animated icon and a corner icon, each bound to its JSON key through Gson. Equality, hashing and
 * the string form all cover every one of the six properties.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class BadgeIcon {
    @SerializedName("icon")
    val icon: String? = AppUtils.unscramble("")

    @SerializedName("name")
    val name: String? = AppUtils.unscramble("")

    @SerializedName("deeplink")
    val deeplink: String? = AppUtils.unscramble("")

    /**
     * Stays false when the JSON omits "use_ani_icon". Nothing in this class reads it to choose
     * between icon and aniIcon.
     */
    @SerializedName("use_ani_icon")
    val useAniIcon: Boolean = false

    @SerializedName("ani_icon")
    val aniIcon: String? = AppUtils.unscramble("")

    @SerializedName("corner_icon")
    val cornerIcon: String? = AppUtils.unscramble("")

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BadgeIcon) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (deeplink != other.deeplink) {
            return false
        }
        if (useAniIcon != other.useAniIcon) {
            return false
        }
        if (aniIcon != other.aniIcon) {
            return false
        }
        if (cornerIcon != other.cornerIcon) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = (result * 31) + name.hashCode()
        result = (result * 31) + deeplink.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping useAniIcon changes
        // the hash even when every string property is equal.
        result = (result * 31) + useAniIcon.hashCode()
        result = (result * 31) + aniIcon.hashCode()
        result = (result * 31) + cornerIcon.hashCode()
        return result
    }

    override fun toString(): String {
        // Appends a label, then each property after its own separator, and ends with ')'. A null
        // string property appears as the text null.
        return StringBuilder().append(AppUtils.unscramble("Fite(=oafnncctIuroncionnnE"))
        .append(icon)
        .append(AppUtils.unscramble(",em=na "))
        .append(name)
        .append(AppUtils.unscramble(",p=ldkn eie"))
        .append(deeplink)
        .append(AppUtils.unscramble(",Acum Ie=nsion"))
        .append(useAniIcon)
        .append(AppUtils.unscramble(",m=Iano icn"))
        .append(aniIcon)
        .append(AppUtils.unscramble(",gnd=Iabeo c"))
        .append(cornerIcon)
        .append(')')
        .toString()
    }
}
