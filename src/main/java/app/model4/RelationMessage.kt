/*
 * Wraps a single nullable content string; toString prints it between an unscrambled prefix and
 * ')'.
 */
package app.model4

import app.util3.unscramble

data class RelationMessage(
    val content: String?,
) : PushPayload() {
    override fun toString() = StringBuilder()
        .append("RisAn(lengodntaDelsaiMikeeeptoaca=t".unscramble())
        .append(content)
        .append(')')
        .toString()
}
