/*
 * Gson model of one page of UserProfile2 entries plus a total count, with value equality over both
 * fields and a text form printed by FieldPrinter and ListAppender.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import app.imageload.FieldPrinter
import app.chat.compose.ListAppender
import app.util3.StringDecoder2

class PagedList {

    /**
     * Nothing here ties total to the list's size; each is read from its own JSON key, and total
     * stays 0 when the key is absent.
     */
    @SerializedName("total")
    var total: Int = 0

    @SerializedName("list")
    var list: MutableList<UserProfile2>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagedList) return false

        if (total != other.total) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from total itself: total 3 with a null list gives 31*3+0 = 93.
        var result = total
        result = 31 * result + (list?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("Fes(lMDonrtmastea=btaa"))
        FieldPrinter.appendInt(builder, total, ",ts=li ")
        return ListAppender.appendAndClose(builder, list, ')')
    }
}
