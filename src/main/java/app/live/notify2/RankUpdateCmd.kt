package app.live.notify2

import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import app.text.StringFieldAppender

/**
 * Rank change notice. Both uid fields arrive as single strings, not arrays, and are kept unsplit
 * here.
 */
class RankUpdateCmd : NotificationCmd() {
    //排名uid
    @SerializedName("rank_uids")
    val rankUids: String? = AppUtils.decode("")
    //周榜uid
    @SerializedName("weekly_uids")
    val weeklyUids: String? = AppUtils.decode("")

    @SerializedName("msg_type")
    val msgType: Int = 0

    /**
     * Nested object, so equality and hashing depend on the equals and hashCode of AudienceCounts.
     */
    @SerializedName("display_daily_coins")
    val displayDailyCoins: AudienceCounts? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankUpdateCmd) return false

        if (rankUids != other.rankUids) return false
        if (weeklyUids != other.weeklyUids) return false
        if (msgType != other.msgType) return false
        if (displayDailyCoins != other.displayDailyCoins) return false

        return true
    }

    /**
     * Mixes the same four fields that equals checks. Null strings and a null displayDailyCoins
     * count as 0.
     */
    override fun hashCode(): Int {
        var result = rankUids?.hashCode() ?: 0
        result = 31 * result + (weeklyUids?.hashCode() ?: 0)
        result = 31 * result + msgType
        result = 31 * result + (displayDailyCoins?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Rskrifa(demUhaedrkCnn=Rs"))
        StringFieldAppender.appendString(builder, rankUids, ",kdeie=Uyswl ")
        StringFieldAppender.appendString(builder, weeklyUids, ",T pgsy=me")
        FieldPrinter.appendInt(builder, msgType, ",pao ay=yisClsliniDd")
        // displayDailyCoins prints through its toString, or as "null" when absent, and ')' closes
        // the string.
        return builder.append(displayDailyCoins).append(')').toString()
    }
}
