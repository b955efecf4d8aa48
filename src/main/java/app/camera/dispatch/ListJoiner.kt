package app.camera.dispatch

import app.chat.compose.ListAppender
import app.text.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Shared steps of the toString and log builders, under the names their callers use (StringFieldAppender
 * and ListAppender do the text steps). A scrambled text argument is unscrambled before it is used; a
 * value is appended as it is.
 */
object ListJoiner {
    /** Appends value and tail to sb. */
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) = StringFieldAppender.appendField(sb, value, tail)

    @JvmStatic
    fun appendList(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    @JvmStatic
    fun appendListAndText(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    @JvmStatic
    fun appendWithSuffix(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    @JvmStatic
    fun appendListField(sb: StringBuilder, value: Any?, tail: String) = appendField(sb, value, tail)

    /** Appends value and the closing character to sb, and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, end: Char): String = ListAppender.append(sb, value, end)

    /** Appends label and value to sb, and returns the whole text. */
    @JvmStatic
    fun join(label: String, sb: StringBuilder, value: Any?): String = StringFieldAppender.append(label, sb, value)

    /** Appends label and value to sb, and logs the text under tag. */
    @JvmStatic
    fun appendAndLog(label: String, sb: StringBuilder, value: Any?, tag: String) {
        Logger2.d(tag, join(label, sb, value))
    }

    @JvmStatic
    fun appendValueAndLog(label: String, sb: StringBuilder, value: Any?, tag: String) = appendAndLog(label, sb, value, tag)

    /** Appends value to sb, adds the text to result, and returns the separator. */
    @JvmStatic
    fun appendSeparated(value: Any?, sb: StringBuilder, result: MutableList<String>, separator: String): String {
        result.add(sb.append(value).toString())
        return AppUtils.unscramble(separator)
    }
}
