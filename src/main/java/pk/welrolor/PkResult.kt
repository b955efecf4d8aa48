/*
 * Pairs the score info of the two sides of a PK. PkBattleInfo holds it as pkResult, and
 * PkResultCmd reads each side's win value through it. Either side may be null; a null side hashes
 * as 0 and equals only null.
 */
package pk.welrolor

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class PkResult {
    @SerializedName("me")
    val me: PkScoreInfo? = null //我方信息

    @SerializedName("target")
    val target: PkScoreInfo? = null //对方信息

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkResult) return false

        if (me != other.me) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = me?.hashCode() ?: 0
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("Pme(ouRdtrtElRKshoalu=cRnnsoe") + me + AppUtils.decode(",gce=eolrr nthaustARt") + target + ")"
    }


}
