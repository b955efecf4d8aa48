/*
 * Holds the progress of one task, read by Gson: an icon link, a code, the current progress and the
 * target. Equality and hashing cover all four fields. Because progress is a var folded into
 * hashCode, changing it alters the hash, so an instance kept in a hash set or as a map key must
 * not be changed while stored.
 */
package app.live.features

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class PkTaskProgress(
    @SerializedName("icon_url") val iconUrl:String? = null,
    @SerializedName("code") private val code:String? = null,
    @SerializedName("progress") var progress: Int = 0,
    @SerializedName("target") val target: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkTaskProgress) return false

        if (code != other.code) return false
        if (iconUrl != other.iconUrl) return false
        if (progress != other.progress) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + progress
        result = 31 * result + target
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("RnTtoooIdAscceokm(arm=he") + code +
                AppUtils.decode(",k rsaU=tl") + iconUrl +
                AppUtils.decode(",g=rpss oer") + progress +
                AppUtils.decode(",gutC or=tatne") + target +
            ')'
    }
}
