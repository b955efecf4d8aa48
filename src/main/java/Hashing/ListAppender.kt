package Hashing

import app.analytics2.EventBuilder
import app.text.StringFieldAppender

/**
 * Shared steps of the log, path and event builders, under the names their callers use: adv.ListAppender
 * and StringFieldAppender do the work. A scrambled text argument is unscrambled before it is used; a
 * value is appended as it is.
 */
object ListAppender {
    /** Appends label, value and tail to sb. */
    @JvmStatic
    fun appendPair(label: String, sb: StringBuilder, value: Any?, tail: String) = adv.ListAppender.append(label, sb, value, tail)

    /** Appends label and value to sb, and returns the whole text. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?): String = StringFieldAppender.append(label, sb, value)

    @JvmStatic
    fun appendInt(label: String, sb: StringBuilder, value: Int): String = append(label, sb, value)

    /** Appends value and tail to sb, and returns the whole text. */
    @JvmStatic
    fun join(sb: StringBuilder, value: Any?, tail: String): String = adv.ListAppender.appendAndBuild(sb, value, tail)

    @JvmStatic
    fun appendSegments(sb: StringBuilder, value: Any?, tail: String): String = join(sb, value, tail)

    /** Puts value under key into the event, and returns the next key. */
    @JvmStatic
    fun appendAndDecode(value: String, event: EventBuilder, key: String, nextKey: String): String =
        adv.ListAppender.append(value, event, key, nextKey)

    // The key steps of the diagnostics screens' counting loops: label and counter, as append.
    @JvmStatic
    fun buildKey(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun buildNumberedKey(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun buildIndexedKey(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun buildEntry(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun appendKey(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun appendIndex(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun concat(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun joinLabel(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)
}
