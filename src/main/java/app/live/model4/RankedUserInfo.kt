/*
 * Gson model of a rank position, a displayed coin count and a nested UserInfo, with equality,
 * hashing and a debug string over those three fields.
 */
package app.live.model4

import app.imageload.FieldPrinter
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.UserInfo

class RankedUserInfo {
    @SerializedName("rank")
    val rank = 0

    @SerializedName("display_coins")
    val displayCoins = 0

    @SerializedName("user_info")
    val userInfo: UserInfo? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankedUserInfo) return false
        if (rank != other.rank) return false
        if (displayCoins != other.displayCoins) return false
        // userInfo is compared through its own equals, so equality here depends on how UserInfo
        // defines it.
        return (userInfo == other.userInfo)
    }

    override fun hashCode(): Int {
        // Example: rank 2, displayCoins 10, userInfo null gives 2, then 31*2+10 = 72, then 31*72+0
        // = 2232.
        var result: Int = rank
        result = 31 * result + displayCoins
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("PkIrKio=san(LkfnnatR"))
        FieldPrinter.appendIntAndText(builder, rank, ",po asl=Csiyndi")
        FieldPrinter.appendIntAndText(builder, displayCoins, ",r=Iuof ens")
        return builder.append(userInfo).append(')').toString()
    }
}
