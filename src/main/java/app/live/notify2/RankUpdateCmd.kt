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

    /**
     * The refresh-rank notice's part (CustomNotificationObserver posts it as a RankUpdateEvent): the
     * rank list's type, its title and subtitle, and the user's ranks. The JSON keys are the snake
     * case of the field names.
     */
    @SerializedName("type")
    val type: Int = 0

    @SerializedName("title")
    val title: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null

    @SerializedName("rank_info")
    val rankInfo: Ranks? = null

    /**
     * The user's place on each rank list, as anchor and as user: the plain lists, the theme room's
     * and the group's. The JSON keys are the snake case of the field names.
     */
    class Ranks {
        @SerializedName("anchor_rank")
        val anchorRank: Int = 0

        @SerializedName("user_rank")
        val userRank: Int = 0

        @SerializedName("theme_anchor_rank")
        val themeAnchorRank: Int = 0

        @SerializedName("theme_user_rank")
        val themeUserRank: Int = 0

        @SerializedName("group_anchor_rank")
        val groupAnchorRank: Int = 0

        @SerializedName("group_user_rank")
        val groupUserRank: Int = 0
    }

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
