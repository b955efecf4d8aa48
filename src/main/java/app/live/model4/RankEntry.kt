/*
 * Gson model of one ranked entry: a uid, a Long count with formatted text, a type, a rank and a
 * group, plus four public JVM fields filled after parsing. Equality and hashing use only uid, num,
 * type and rank.
 */
package app.live.model4

import app.camera.dispatch.FieldAppender
import app.util.LongFormatter as NumberFormatter
import app.imageload.FieldPrinter
import app.util.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName
import pay.CharFieldHelper

class RankEntry {
    @SerializedName("uid")
    var uid: String? = null
        private set
    @SerializedName("num")
    var num = 0L
        private set
    fun getNumText(): String {
        // The text format is whatever LongFormatter, imported here as NumberFormatter, produces
        // for num.
        return NumberFormatter.format(num)
    }

    @SerializedName("type")
    var type = 0
        private set
    @SerializedName("rank")
    var rank = 0
        private set
    /** The seat group the entry ranks in (the key is the snake case of the name). */
    @SerializedName("group_id")
    var groupId = 0
        private set
    /** Set by MelraRaRoomController: the entry holds its group's lowest positive rank. */
    @JvmField
    var isTop = false
    /** Set by MelraRaRoomController from the update's income configuration. */
    @JvmField
    var incomeConfig: Any? = null
    @JvmField
    var checked = false
    @JvmField
    var extraTime: Long? = null
    /**
     * groupId, isTop, incomeConfig, checked and extraTime are outside equals and hashCode, so two
     * entries differing only there are equal, and a HashSet keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankEntry) return false
        if (uid != other.uid) return false
        if (num != other.num) return false
        if (type != other.type) return false
        return (rank == other.rank)
    }

    override fun hashCode(): Int {
        // Example: uid null, num 3, type 1, rank 2 gives 0, then 3, then 31*3+1 = 94, then 31*94+2
        // = 2916.
        var result: Int = uid?.hashCode() ?: 0
        result = 31 * result + num.hashCode()
        result = 31 * result + type
        result = 31 * result + rank
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("McniIIdo(nuecimo=f"))
        StringFieldHelper.appendStringField(builder, uid, ",= umn")
        FieldAppender.appendLong(builder, num, ",ep=ty ")
        FieldPrinter.appendIntAndText(builder, type, ",kn=ra ")
        return CharFieldHelper.appendIntAndChar(builder, rank, ')')
    }
}
