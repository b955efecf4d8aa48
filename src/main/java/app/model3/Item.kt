/*
 * Immutable record of three nullable strings and an int. The data class supplies equality and
 * hashing, and toString is overridden to print the fields after a fixed prefix, closing with ')'.
 */
package app.model3

import app.util3.AppUtils
import app.util3.HashHelper.appendAndClose
import app.format.IntFieldAppender

data class Item(
    val name: String? = AppUtils.unscramble(""),
    val kind: String? = AppUtils.unscramble(""),
    val weight: Int = 0,
    val tag: String? = AppUtils.unscramble("")
) {
    override fun toString(): String {
        return buildString {
            append(AppUtils.unscramble("Weok=rnmsiofe(UaNnncI"))
            StringFieldAppender.appendString(this, name, ",tla=rvaar U")
            StringFieldAppender.appendString(this, kind, ",eelv= l")
            IntFieldAppender.appendIntAndText(this, weight, ",pTuy= e")
            appendAndClose(this, tag, ')')
        }
    }
}
