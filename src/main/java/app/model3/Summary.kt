/*
 * Mutable summary of two nullable strings and two ints, with equality over all four fields.
 * toString prints them after a fixed prefix, writes index last and closes with ')'.
 */
package app.model3

import app.util3.AppUtils
import pay.CharFieldHelper.appendIntAndClose
import app.format.IntFieldAppender

class Summary {

    var title: String? = AppUtils.unscramble("")
    var subtitle: String? = AppUtils.unscramble("")
    var count: Int = 0
    var index: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Summary) return false

        if (this.title != other.title) return false
        if (this.subtitle != other.subtitle) return false
        if (this.count != other.count) return false
        if (this.index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        // Int.hashCode is the value itself. With both strings null, count 2 and index 3: 0*31+0 =
        // 0, then 0*31+2 = 2, then 2*31+3 = 65.
        result = 31 * result + count.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(AppUtils.unscramble("Pug(o=lncdtoUsaKIiferhRsnM"))
            StringFieldAppender.appendString(this, title, ",k=Nnem cai")
            StringFieldAppender.appendString(this, subtitle, ",hvaL ec=lnreo")
            IntFieldAppender.appendIntAndText(this, count, ",= inw")
            appendIntAndClose(this, index, ')')
        }
    }
}
