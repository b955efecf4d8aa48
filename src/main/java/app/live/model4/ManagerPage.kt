/*
 * Maps a total count and a manager_list of UserInfo5 entries from JSON, with value equality and
 * hashing over both fields.
 */
package app.live.model4

import app.chat.compose.ListAppender
import app.imageload.FieldPrinter
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class ManagerPage {
    @SerializedName("total")
    val total: Int = 0

    /**
     * Defaults to an empty list, which is not equal to null and hashes differently. An empty list
     * hashes to 1 while null counts as 0, so total 0 with an empty list gives 1.
     */
    @SerializedName("manager_list")
    val managerList: List<UserInfo5>? = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ManagerPage)
            return false

        if (total != other.total)
            return false

        if (managerList != other.managerList)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = total.hashCode()
        result = 31 * result + (managerList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("PAIt=dfayoanlnttori(m"))
        FieldPrinter.appendIntField(builder, total, ",itm=Ldans i")
        return ListAppender.appendAndClose(builder, managerList, ')')
    }
}
