/*
 * Maps a short user record (uid, nickname, level, utype) from JSON, and compares, hashes and
 * prints it by all four fields in declaration order.
 */
package app.live.model4

import app.util3.HashHelper
import app.imageload.FieldPrinter
import app.text.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class UserSummary {
    @SerializedName("uid")
    val uid: String? = StringDecoder2.decode("")

    @SerializedName("nickname")
    val nickname: String? = StringDecoder2.decode("")

    @SerializedName("level")
    val level: Int = 0

    /**
     * Compared as-is, with no helper in this class that tests it against a fixed value.
     */
    @SerializedName("utype")
    val utype: String? = StringDecoder2.decode("")

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is UserSummary)
            return false

        if (uid != other.uid)
            return false

        if (nickname != other.nickname)
            return false

        if (level != other.level)
            return false

        if (utype != other.utype)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        // level enters as its raw Int. With all strings null and level 5, the steps are 0, 0, 5,
        // then 5*31+0 = 155.
        result = 31 * result + level
        result = 31 * result + (utype?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("OIunow(r=defin"))
        StringFieldHelper.appendField(builder, uid, ",k=Nnem cai")
        StringFieldHelper.appendField(builder, nickname, ",eelv= l")
        FieldPrinter.appendIntField(builder, level, ",ptuy= e")
        // The helper gets the builder, utype and the closing ')', and its result is the returned
        // string.
        return HashHelper.appendAndClose(builder, utype, ')')
    }
}
