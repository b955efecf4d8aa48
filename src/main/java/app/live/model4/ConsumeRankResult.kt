/*
 * Gson model pairing a live id with a list of ranked user entries; equality and hash cover both
 * fields, and toString prints the list through ListAppender.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import app.chat.compose.ListAppender
import app.util3.StringDecoder2
import app.util3.StringFieldHelper
import com.normetra.app.live.live.data.LiveConsumeCoinsRankUserInfo

class ConsumeRankResult {
    @SerializedName("live_id")
    val liveId: String? = null

    @SerializedName("consume_rank_users")
    val consumeRankUsers: List<LiveConsumeCoinsRankUserInfo>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumeRankResult) return false

        if (liveId != other.liveId) return false
        // List equality compares elements in order, so the same users in a different order make
        // two results unequal.
        if (consumeRankUsers != other.consumeRankUsers) return false

        return true
    }

    override fun hashCode(): Int {
        // With liveId and the list both null the hash is 0; a null list adds 0, while an empty
        // list adds 1, the standard hash of an empty List.
        var result = liveId?.hashCode() ?: 0
        result = 31 * result + (consumeRankUsers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("CmnkavoCanessgIeSiolniulnR(=id"))
        StringFieldHelper.appendField(builder, liveId, ",saeceson=R Umuksnr")
        return ListAppender.appendAndClose(builder, consumeRankUsers, ')')
    }
}
