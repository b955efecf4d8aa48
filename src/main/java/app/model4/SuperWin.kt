/*
 * Holds a title, content and priority; parse sets priority to -1 when the value is absent or not
 * an integer string, which matches the default.
 */
package app.model4

import app.util3.unscramble

data class SuperWin(
    val title: String? = null,
    val content: String? = null,
    val priority: Int = -1
) : PushPayload() {
    override fun toString(): String = StringBuilder()
        .append("SWtanUpADcdinhuiaetio=(cnarro".unscramble())
        .append(title)
        .append(",el=d vIi".unscramble())
        .append(content)
        .append(",airC ow=sednr".unscramble())
        .append(priority)
        .append(')')
        .toString()
}
