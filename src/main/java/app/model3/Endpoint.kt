/*
 * Mutable holder of four nullable strings with value equality: instances are equal when all four
 * fields match, and hashCode mixes the same fields, so equal instances hash alike. toString prints
 * the fields after a fixed prefix and closes with ')'.
 */
package app.model3

import app.util3.AppUtils
import app.util3.HashHelper.appendAndClose

class Endpoint {

    var first: String? = AppUtils.unscramble("")
    var second: String? = AppUtils.unscramble("")
    var third: String? = AppUtils.unscramble("")
    var fourth: String? = AppUtils.unscramble("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Endpoint) return false

        if (this.first != other.first) return false
        if (this.second != other.second) return false
        if (this.third != other.third) return false
        if (this.fourth != other.fourth) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash. The fields are mutable vars, so changing one while the
        // object sits in a HashSet or serves as a map key changes its hash.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(AppUtils.unscramble("PrIsnUSs(cdtohKnAteif=fgMlrao"))
            StringFieldAppender.appendString(this, first, ",fN ieN=klecmsa")
            StringFieldAppender.appendString(this, second, ",gcianderrUAt to=h")
            StringFieldAppender.appendString(this, third, ",gcerk N=iamattNe")
            appendAndClose(this, fourth, ')')
        }
    }
}
