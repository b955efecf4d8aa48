/*
 * Holds a reward icon read by Gson from icon_url, num and ctime, plus a mutable visible flag.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

class RewardIcon {
    @SerializedName("icon_url")
    val iconUrl: String? = null

    @SerializedName("num")
    val count: Long = 0

    @SerializedName("ctime")
    val createTime: Long = 0

    /**
     * Has no SerializedName, so Gson maps it from a JSON key named visible if one is present;
     * otherwise it stays false.
     */
    var visible: Boolean  = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardIcon)
            return false
        // Icons whose fields all match are equal
        return if (createTime != other.createTime) false
            else if (iconUrl != other.iconUrl) false
                else if (count != other.count) false
                    else true
    }

    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        result = 31 * result + visible.hashCode()

        return result
    }
}
