/*
 * Models a join snapshot for a live session from JSON: the live id, three coin counters and the
 * MicSeat entries of joined users. Every field takes part in equals, hashCode and toString, so two
 * snapshots differ as soon as any counter or list entry differs.
 */
package app.live.model4

import app.room.model.MicSeat
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class LiveJoinInfo {
    @SerializedName("live_id")
    val liveId: String? = null

    @SerializedName("coins_pool")
    val coinsPool: Int = 0

    @SerializedName("coins_cost")
    val coinsCost: Int = 0

    @SerializedName("coins_join")
    val coinsJoin: Int = 0

    /**
     * Defaults to an empty list when the key is absent from the JSON; the type still allows null,
     * which hashCode maps to 0.
     */
    @SerializedName("join_user_list")
    val joinUserList: List<MicSeat>? = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveJoinInfo) return false

        val that = other
        if (liveId != that.liveId) return false
        if (coinsPool != that.coinsPool) return false
        if (coinsCost != that.coinsCost) return false
        if (coinsJoin != that.coinsJoin) return false
        if (joinUserList != that.joinUserList) return false

        return true
    }

    /**
     * Int.hashCode is the value itself, so a coinsPool of 10 adds 10 at its step before the later
     * multiplications by 31.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (liveId?.hashCode() ?: 0)
        result = 31 * result + coinsPool.hashCode()
        result = 31 * result + coinsCost.hashCode()
        result = 31 * result + coinsJoin.hashCode()
        result = 31 * result + (joinUserList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("SWoni=iS(dngeraulIievlpolP"))
        sb.append(liveId).append(",nli=Pocso o")
        sb.append(coinsPool).append(",nti=Cocss o")
        sb.append(coinsCost).append(",n uioN=jm")
        sb.append(coinsJoin).append(",nL stU=rioesji")
        sb.append(joinUserList)
        sb.append(')')
        return sb.toString()
    }
}
