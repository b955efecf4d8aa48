/*
 * Holds an anchor id and a show count read from JSON, with value equality over both fields and a
 * debug string built from them.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class AnchorShowInfo {
    @SerializedName("anchor_uid")
    val anchorUid: String? = null

    @SerializedName("show_times")
    private val showTimes: Int = 0

    /**
     * Two instances are equal only when both anchorUid (compared null-safely) and showTimes match;
     * hashCode uses the same two fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorShowInfo) return false

        val that = other
        if (anchorUid != that.anchorUid) return false
        if (showTimes != that.showTimes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (anchorUid?.hashCode() ?: 0)
        result = 31 * result + showTimes.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("AriihTdM(ouccnis=p"))
        sb.append(anchorUid).append(",wso=ihsTe m")
        sb.append(showTimes)
        sb.append(')')
        return sb.toString()
    }
}
