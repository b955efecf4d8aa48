/*
 * Gson model that pairs a live id with a list of RankEntry items and an update time. Equality,
 * hashing and the debug string all cover these three fields.
 */
package app.live.model4

import app.camera.dispatch.ListJoiner
import app.util.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class LiveRankData {
    @SerializedName("live_id")
    val liveId: String? = null

    @SerializedName("data")
    val data: List<RankEntry>? = null

    @SerializedName("update_at")
    val updateAt: Long? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRankData) return false
        if (liveId != other.liveId) return false
        // List equality compares entries in order using RankEntry.equals. That method ignores
        // groupId, isTop, incomeConfig, checked and extraTime, so two rank lists that differ only
        // in those fields count as equal.
        if (data != other.data) return false
        return (updateAt == other.updateAt)
    }

    override fun hashCode(): Int {
        // Null fields contribute 0. For example, with liveId and data null and updateAt 5, the
        // steps give 0, then 31*0+0 = 0, then 31*0+5 = 5.
        var result: Int = liveId?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (updateAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("Mcp(IIUl=meideedtonavci"))
        StringFieldHelper.appendStringField(builder, liveId, ",ofnnc=Ieoim ")
        ListJoiner.appendList(builder, data, ",a=tutA dep")
        return builder.append(updateAt).append(')').toString()
    }
}
