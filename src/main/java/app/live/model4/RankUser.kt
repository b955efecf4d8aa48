/*
 * Maps one ranking entry (avatar_url, nickname, rank, reward_coins, uid) from JSON, and compares,
 * hashes and prints it by value.
 */
package app.live.model4

import app.imageload.FieldPrinter
import app.text.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName
import pay.CharFieldHelper

class RankUser {

    @SerializedName("avatar_url")
    val avatarUrl: String? = StringDecoder2.decode("")

    @SerializedName("nickname")
    val nickname: String? = StringDecoder2.decode("")

    @SerializedName("rank")
    val rank: Int = 0

    @SerializedName("reward_coins")
    val rewardCoins: Int = 0

    /**
     * Private, so only this class reads it, yet it still takes part in equals, hashCode and
     * toString.
     */
    @SerializedName("uid")
    private val uid: String? = StringDecoder2.decode("")

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is RankUser)
            return false

        // Fields are checked in the order rank, uid, nickname, avatarUrl, rewardCoins, not in
        // declaration order. hashCode and toString follow the same order.
        if (rank != other.rank)
            return false

        if (uid != other.uid)
            return false

        if (nickname != other.nickname)
            return false

        if (avatarUrl != other.avatarUrl)
            return false

        if (rewardCoins != other.rewardCoins)
            return false

        return true
    }

    override fun hashCode(): Int {
        // With every string null, rank 1 and rewardCoins 10, the steps are 1, 31, 961, 29791, then
        // 29791*31+10 = 923531.
        var result = rank.hashCode()
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + rewardCoins.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Rtan(arI=kkmne"))
        FieldPrinter.appendIntField(builder, rank, ",= idu")
        StringFieldHelper.appendField(builder, uid, ",k=Nnem cai")
        StringFieldHelper.appendField(builder, nickname, ",tla=rvaar U")
        StringFieldHelper.appendField(builder, avatarUrl, ",airC ow=sednr")
        return CharFieldHelper.appendAndClose(builder, rewardCoins, ')')
    }
}
