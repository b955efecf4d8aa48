package app.coroutine

import V2.ErrorDispatcher
import app.analytics2.EventBuilder
import app.chat.compose.ListAppender
import app.text.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Shared steps of the log and toString builders, under the names their callers use (ListAppender,
 * StringFieldAppender and ErrorDispatcher do the text steps). A scrambled text argument is
 * unscrambled before it is used; a value, a closing character and a tag are used as they are.
 */
object BooleanAppender {
    /** Appends value and end to sb, and returns the whole text. */
    @JvmStatic
    fun append(sb: StringBuilder, value: Any?, end: Char): String = ListAppender.append(sb, value, end)

    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendAndFinish(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendBoolean(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendBooleanAndBuild(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendBooleanAndChar(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendBooleanAndClose(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendLast(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendWithEnd(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun finish(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    /** Appends value and tail to sb. */
    @JvmStatic
    fun appendBoolean(sb: StringBuilder, value: Any?, tail: String) = StringFieldAppender.appendField(sb, value, tail)

    /** Appends label and value to sb, and returns the whole text. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?): String = StringFieldAppender.append(label, sb, value)

    /** Appends label and the failure to sb, and logs the text under tag as an error. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?, tag: String) {
        Logger2.e(tag, append(label, sb, value), value as? Throwable)
    }

    /** Puts value under key into the event, and returns the next key. */
    @JvmStatic
    fun append(value: Any?, event: EventBuilder, key: String, nextKey: String): String {
        event.put(key, value.toString())
        return AppUtils.unscramble(nextKey)
    }

    @JvmStatic
    fun putValue(value: Any?, event: EventBuilder, key: String, nextKey: String): String = append(value, event, key, nextKey)

    /** Appends value to sb, and logs the text under tag. */
    @JvmStatic
    fun append(sb: StringBuilder, value: Any?, tag: String) = ErrorDispatcher.appendAndLog(sb, value, tag)

    @JvmStatic
    fun appendAndLog(sb: StringBuilder, value: Any?, tag: String) = append(sb, value, tag)

    @JvmStatic
    fun appendIndex(sb: StringBuilder, value: Any?, tag: String) = append(sb, value, tag)

    @JvmStatic
    fun appendLog(sb: StringBuilder, value: Any?, tag: String) = append(sb, value, tag)

    @JvmStatic
    fun appendProgress(sb: StringBuilder, value: Any?, tag: String) = append(sb, value, tag)

    @JvmStatic
    fun log(sb: StringBuilder, value: Any?, tag: String) = append(sb, value, tag)
}
