/*
 * Read-only Gson model of a rank entry: a date string, a numeric rank and a rank name, with value
 * equality over all three and a text form built by shared helpers; UserProfile6 nests it as
 * entryCarRankInfo.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import app.imageload.FieldPrinter
import app.util3.HashHelper
import app.util3.StringDecoder2
import app.util3.StringFieldHelper

class RankInfo {
    @SerializedName("date")
    val date: String? = null

    @SerializedName("rank")
    val rank: Int = 0

    @SerializedName("rank_name")
    val rankName: String? = StringDecoder2.unscramble("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankInfo) return false

        if (date != other.date) return false
        if (rank != other.rank) return false
        if (rankName != other.rankName) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies the date hash, 0 for null, by 31 up front, passes rank and that running value
        // to HashHelper.combineInt, then adds the rankName hash last without a further multiply,
        // covering the same three fields as equals.
        var result = (date?.hashCode() ?: 0) * 31
        result = HashHelper.combineInt(rank, result, 31)
        return result + (rankName?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("ECnoerkdtaaafe(Rn=rntI"))
        StringFieldHelper.appendField(builder, date, ",kn=ra ")
        FieldPrinter.appendInt(builder, rank, ",k=Nrem naa")
        return HashHelper.appendAndClose(builder, rankName, ')')
    }
}
