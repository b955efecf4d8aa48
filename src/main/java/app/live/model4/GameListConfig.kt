/*
 * Describes a game list setup decoded from JSON: the games, a tip type, a default game id and a
 * list of BadgeIcon entries. equals and hashCode walk the same four fields in the same order. List
 * comparison defers to element equals, so the order of entries and the equality of GameInfo and
 * BadgeIcon entries decide the result.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.GameInfo

class GameListConfig {
    @SerializedName("list")
    val games: List<GameInfo> = ArrayList()

    @SerializedName("tip_type")
    private val tipType: Int = 0

    @SerializedName("default_game_id")
    private val defaultGameId: String? = null

    @SerializedName("function_entrance_list")
    val functionEntranceList: List<BadgeIcon>? = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameListConfig) return false

        val that = other
        if (games != that.games) return false
        if (tipType != that.tipType) return false
        if (defaultGameId != that.defaultGameId) return false
        if (functionEntranceList != that.functionEntranceList) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. Take an empty games list (hash
     * 1), tipType 2, a null defaultGameId (0) and an empty entrance list (hash 1): the steps give
     * 1, 33, 1023, then 31714.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + games.hashCode()
        result = 31 * result + tipType.hashCode()
        result = 31 * result + (defaultGameId?.hashCode() ?: 0)
        result = 31 * result + (functionEntranceList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("LafsentmlGiIvie(=o"))
        sb.append(games).append(",T ppiy=te")
        sb.append(tipType).append(",aa=ueemfdGtIdl ")
        sb.append(defaultGameId).append(",cEnsunc=ia niotrtntLfe")
        sb.append(functionEntranceList)
        sb.append(')')
        return sb.toString()
    }
}
