/*
 * Wraps a single live id parsed from the live_id JSON key; equality, hashing and printing are all
 * based on that id alone.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class LiveIdInfo {
    @SerializedName("live_id")
    val liveId: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveIdInfo) return false

        val that = other
        if (liveId != that.liveId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which matches equals, since equals treats two null ids as equal.
        return liveId?.hashCode() ?: 0
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("Lni=feevIdl(Ivoi"))
        sb.append(liveId)
        sb.append(')')
        return sb.toString()
    }
}
