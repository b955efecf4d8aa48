/*
 * Mutable user profile whose equality and hash cover all eight fields, including the nested Item
 * and StringTriple, which are compared by their own value equality. toString writes the scalar
 * fields through the shared appenders, appends the nested objects' own text, and ends with
 * avatarUrl and ')'.
 */
package app.model3

import app.util3.AppUtils
import app.util3.HashHelper.appendAndClose
import app.format.IntFieldAppender

class UserProfile {

    var label: String? = AppUtils.unscramble("")
    /**
     * level is a val fixed at 0 with no setter, so it never differs between instances, yet it
     * still takes part in equals and hashCode.
     */
    val level: Int = 0
    var rank: Int = 0
    var position: Item? = null
    var bounds: StringTriple? = null
    var nickname: String? = AppUtils.unscramble("")
    var country: String? = AppUtils.unscramble("")
    var avatarUrl: String? = AppUtils.unscramble("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (this.label != other.label) return false
        if (this.level != other.level) return false
        if (this.rank != other.rank) return false
        if (this.position != other.position) return false
        if (this.bounds != other.bounds) return false
        if (this.nickname != other.nickname) return false
        // avatarUrl is checked before country here, while hashCode mixes country first; the order
        // of the equals checks does not change the result.
        if (this.avatarUrl != other.avatarUrl) return false
        if (this.country != other.country) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + level.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (bounds?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(AppUtils.unscramble("Lan(ief=WuGomdnIieov"))
            StringFieldAppender.appendString(this, label, ",noci= s")
            IntFieldAppender.appendIntAndText(this, level, ",po asl=Csiyndi")
            IntFieldAppender.appendIntAndText(this, rank, ",r=Iuof ens")
            // append(Any?) writes the text null for a missing position or bounds.
            append(position)
            append(AppUtils.unscramble(",e=Igof mna"))
            append(bounds)
            append(AppUtils.unscramble(",rT nee=yrucpcy"))
            StringFieldAppender.appendString(this, nickname, ",rI nne=yrucocc")
            StringFieldAppender.appendString(this, country, ",rT nte=yrucxce")
            appendAndClose(this, avatarUrl, ')')
        }
    }
}
