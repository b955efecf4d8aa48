/*
 * Holds the text and deeplink of a room notice read from JSON. Both fields default to null when
 * their keys are absent, and together they define equality and hashing.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class NoticeInfo {
    @SerializedName("content")
    val content: String? = null

    @SerializedName("deeplink")
    val deeplink: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeInfo) return false

        val that = other
        if (content != that.content) return false
        if (deeplink != that.deeplink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Two all-null notices both hash to 0 and compare equal, so one empty notice cannot be
        // told apart from another.
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("LoNe(evicctnioiooeInt=fgfntCn"))
        sb.append(content).append(",p=ldkn eie")
        sb.append(deeplink)
        sb.append(')')
        return sb.toString()
    }
}
