/*
 * Immutable trio of nullable strings compared by value. equals and hashCode are written out to
 * cover exactly the three fields in order, and toString prints them after a fixed prefix, ending
 * with ')'.
 */
package app.model3

import app.util3.AppUtils
import app.util3.HashHelper.appendAndClose

data class StringTriple(
    val first: String? = AppUtils.unscramble(""),
    val second: String? = AppUtils.unscramble(""),
    val third: String? = AppUtils.unscramble("")
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringTriple) return false

        if (this.first != other.first) return false
        if (this.second != other.second) return false
        if (this.third != other.third) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes combine as (h1*31 + h2)*31 + h3, with null counting as 0; for example, all three
        // null gives 0.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(AppUtils.unscramble("Wmoe=egmaaofe(GaNnnmI"))
            StringFieldAppender.appendString(this, first, ",e=Igno mca")
            StringFieldAppender.appendString(this, second, ",eg=d mIa")
            appendAndClose(this, third, ')')
        }
    }
}
