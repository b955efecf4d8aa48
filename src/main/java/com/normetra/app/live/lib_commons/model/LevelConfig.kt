/*
 * Links a level number to an icon given either as a URL from JSON or as a Drawable in the mutable
 * iconRes, and compares and hashes by all three fields.
 */
package com.normetra.app.live.lib_commons.model

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName
import strings.StringDecoder

data class LevelConfig(
    @SerializedName("level") val level: Int = 0,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("icon_res") var iconRes: Drawable? = null
) {
    override fun toString(): String =
        StringDecoder.decode("LCgeeiloelvfvenl=(") + level +
            StringDecoder.decode(",n rocU=il") + iconUrl +
            StringDecoder.decode(",n eocR=is") + iconRes + ')'

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LevelConfig) return false

        if (level != other.level) return false
        if (iconUrl != other.iconUrl) return false
        // Uses Drawable's own equals, so two configs with the same level and URL can still differ
        // because of their Drawable objects.
        if (iconRes != other.iconRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        // A null iconRes adds 0, just like a null iconUrl.
        result = 31 * result + (iconRes?.hashCode() ?: 0)
        return result
    }

}
