/*
 * Wraps a list of LiveRoomConfig entries together with the small_window_switch flag, both filled
 * by Gson, and compares instances by both values.
 */
package app.live.model4

import app.util3.unscramble
import com.google.gson.annotations.SerializedName

class SmallWindowList {
    @SerializedName("list")
    val items: List<LiveRoomConfig> = ArrayList()

    @SerializedName("small_window_switch")
    val smallWindowSwitch: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallWindowList) return false

        if (items != other.items) return false
        if (smallWindowSwitch != other.smallWindowSwitch) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // Boolean.hashCode is 1231 for true and 1237 for false, so an empty list with the switch
        // off hashes as 31 * 1 + 1237 = 1268.
        result = 31 * result + smallWindowSwitch.hashCode()

        return result
    }

    override fun toString(): String {
        return buildString {
            append("LoItfega=f(innioonCfIvb".unscramble())
            append(items)
            append(",Eep=aipnl b".unscramble())
            append(smallWindowSwitch)
            append(')')
        }
    }
}
