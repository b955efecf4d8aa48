/*
 * Gson-mapped model that pairs show and reward status codes with a deep link string. equals
 * compares all three fields, and hashCode and toString are built from the same three.
 */
package reward

import app.text.StringFieldAppender
import hashing.combineHash
import pay.CharFieldHelper
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class RewardDeepLink(
    @SerializedName("showStatus") private val showStatus: Int,
    @SerializedName("rewardStatus") private val rewardStatus: Int,
    @SerializedName("deepLink") private val deepLink: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardDeepLink) return false

        if (showStatus != other.showStatus) return false
        if (rewardStatus != other.rewardStatus) return false
        if (deepLink != other.deepLink) return false

        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode returns the value itself, so a showStatus of 2 starts result at 62. Only
        // fields that equals compares feed the hash, so equal objects hash alike.
        var result = showStatus.hashCode() * 31
        result = combineHash(rewardStatus, result, 31)
        return deepLink.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The string is a fixed label, then each field through StringFieldAppender, with deepLink
        // added last and closed by ')'.
        builder.append(AppUtils.unscramble("BeefihastttoumooSGNntoasiwrtcSais=("))
        StringFieldAppender.appendField(builder, showStatus, ",aa dsr=tweSurt")
        StringFieldAppender.appendField(builder, rewardStatus, ",p=Ldkn eie")
        return CharFieldHelper.appendLast(builder, deepLink, ')')
    }
}
